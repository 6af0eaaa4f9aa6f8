/*
 * Sends the back key's down event to the file manager dialog's own back handling.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import com.zp.z_file.common.ZFileManageDialog

class DialogBackKeyListener(private val dialog: ZFileManageDialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // The wrapped dialog's result decides whether the event is consumed. Key-up events and
        // other keys return false and get default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            this.dialog.onBackPressed()
        } else false
    }
}
