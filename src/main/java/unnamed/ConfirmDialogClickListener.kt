/*
 * Dialog button handler that dismisses the dialog first and then invokes the callback, whichever
 * button was pressed.
 */
package unnamed

import android.content.DialogInterface

class ConfirmDialogClickListener(
    val listener: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener.invoke()
    }

}
