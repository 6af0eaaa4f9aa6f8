/*
 * Click listener that only dismisses the given sort dialog.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.dialog.ZFileSortDialog

class SortDialogDismissListener(private val dialog: ZFileSortDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
