/*
 * Click listener that closes the sort dialog whenever the bound view is clicked.
 */
package unnamed

import android.view.View
import com.noah.filemanager.dialog.SortDialog

class SortDialogDismissListener2(private val dialog: SortDialog) :
        View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
