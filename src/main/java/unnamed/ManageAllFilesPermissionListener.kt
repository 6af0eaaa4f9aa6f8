/*
 * Dialog button handler: it flags the fragment as having opened settings, opens the platform's
 * all-files-access permission screen and dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import com.zp.z_file.ui.ZFileListFragment

class ManageAllFilesPermissionListener(private val fragment: ZFileListFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.hasOpenedSettings = true
        fragment.startActivity(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"))
        dialog.dismiss()
    }
}
