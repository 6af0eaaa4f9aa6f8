/*
 * Dialog button handler. It marks a system file-permission request as pending on the activity,
 * opens the all-files access settings screen and closes the dialog.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import com.zp.z_file.ui.ZFileQWActivity

class ZFileQWClickListener(val activity: ZFileQWActivity) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface, which: Int) {

        /* 申请文件权限 */
        activity.callSystemFilePermission = true
        val intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
        activity.startActivity(intent)
        dialog.dismiss()
    }
}
