/*
 * Click handler that asks the file list activity to check permission and load files.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.ZFileListActivity

class ZFileListClickListener(
    @JvmField val activity: ZFileListActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        activity.checkPermissionAndLoad()
    }
}
