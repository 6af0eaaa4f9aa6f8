/*
 * Click handler whose only action is to dismiss the given rename dialog.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.dialog.ZFileRenameDialog

class RenameDialogClickListener(
    @JvmField val dialog: ZFileRenameDialog,
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
