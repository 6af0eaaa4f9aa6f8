/*
 * Click listener that only dismisses the filter dialog.
 */
package unnamed

import android.view.View

import com.noah.filemanager.dialog.FilterDialog

class FilterDialogDismissListener(
    private val dialog: FilterDialog
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
