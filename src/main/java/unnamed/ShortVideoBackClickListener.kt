/*
 * On click, forwards to the activity's onBackPressed, so the button acts like the system back key.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

class ShortVideoBackClickListener(private val activity: ShortVideoCleanActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
