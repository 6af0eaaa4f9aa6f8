/*
 * Makes a clicked view act like the system back action for ZFileQWActivity.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.ZFileQWActivity

class ZFileBackClickListener2(
    private val activity: ZFileQWActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
