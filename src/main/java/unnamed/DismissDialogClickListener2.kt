/*
 * Click listener that dismisses the AppDetailsDialog it was built with, whichever view was
 * clicked.
 */
package unnamed

import android.view.View

import com.lorvaria.cleaner.view.dialog.AppDetailsDialog

class DismissDialogClickListener2 : View.OnClickListener {
    @JvmField
    val dialog: AppDetailsDialog

    constructor(dialog: AppDetailsDialog) {
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
