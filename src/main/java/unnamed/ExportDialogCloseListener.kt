/*
 * Click handler that only dismisses the export dialog it was built with.
 */
package unnamed

import android.view.View

/** "I know" on the export result dialog closes it. */
class ExportDialogCloseListener(private val dialog: ExportDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
