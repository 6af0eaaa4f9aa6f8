/*
 * Dismisses the given file info dialog whenever the attached view is clicked.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.dialog.ZFileInfoDialog

class DismissDialogClickListener(val dialog: ZFileInfoDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
