/*
 * Click listener that runs the picture activity's back handling, so a tap behaves like the system
 * back key.
 */
package unnamed

import android.view.View

import com.zp.z_file.ui.ZFilePicActivity

class PicActivityBackListener(val activity: ZFilePicActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
