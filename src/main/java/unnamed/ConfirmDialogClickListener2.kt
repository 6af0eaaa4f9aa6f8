/*
 * Dialog button listener that dismisses the dialog and then runs the callback, whichever button
 * was pressed.
 */
package unnamed

import android.content.DialogInterface

class ConfirmDialogClickListener2(
    private val listener: Function0<*>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener.invoke()
    }
}
