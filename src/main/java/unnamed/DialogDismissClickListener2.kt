/*
 * Dismisses the given dialog on any click on the view it is attached to.
 */
package unnamed

import android.view.View
import com.noah.filemanager.dialog.SelectViewLayoutDialog

class DialogDismissClickListener2(val dialog: SelectViewLayoutDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
