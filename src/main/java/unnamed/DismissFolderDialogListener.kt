/*
 * Click listener that dismisses the dialog it was built with, whatever view was clicked.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.dialog.ZFileSelectFolderDialog

class DismissFolderDialogListener(
    private val dialog: ZFileSelectFolderDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialogFragment = dialog
        dialogFragment.dismiss()
    }
}
