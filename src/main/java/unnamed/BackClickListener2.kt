/*
 * Click listener that forwards any click to the video play activity's back-press handling.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.ZFileVideoPlayActivity

class BackClickListener2(val activity: ZFileVideoPlayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
