/*
 * Forwards a click on the rename dialog's button to confirmRename.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.dialog.ZFileRenameDialog

// ZFileRenameDialog
class RenameDialogClickListener2(val dialog: ZFileRenameDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.confirmRename()
    }
}
