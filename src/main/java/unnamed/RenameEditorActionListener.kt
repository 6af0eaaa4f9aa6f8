/*
 * Confirms the rename in ZFileRenameDialog when the editor action id is 0 or 6, and returns true
 * for every action, so no action is passed on.
 */
package unnamed

import android.view.KeyEvent
import android.widget.TextView
import com.zp.z_file.ui.dialog.ZFileRenameDialog

class RenameEditorActionListener(val dialog: ZFileRenameDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == 0 || actionId == 6) {
            dialog.confirmRename()
        }
        return true
    }
}
