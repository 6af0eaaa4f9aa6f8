/*
 * Click listener that shows a short toast using the first-start permission dialog's context, then
 * dismisses the dialog.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.lorvaria.cleaner.module.permission.FirstStartHomePermissionDialog

internal class PermissionDialogClickListener4(val dialog: FirstStartHomePermissionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        Toast.makeText(dialog.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }

}
