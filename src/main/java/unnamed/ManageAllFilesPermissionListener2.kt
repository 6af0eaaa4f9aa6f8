/*
 * On any dialog button, whatever its which value, sets the activity's callSystemFilePermission
 * flag, opens the Android all-files-access settings screen, then dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import com.zp.z_file.ui.ZFileListActivity

class ManageAllFilesPermissionListener2(private val activity: ZFileListActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.callSystemFilePermission = true
        activity.startActivity(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"))
        dialog.dismiss()
    }
}
