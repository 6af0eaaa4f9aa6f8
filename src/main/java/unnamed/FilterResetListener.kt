/*
 * Reset handler for the filter dialog. It sets both adapters' selectedPosition to -1 and redraws
 * them, runs the optional onReset callback if one is set, and then dismisses the dialog.
 */
package unnamed

import android.view.View
import com.noah.filemanager.dialog.FilterDialog

class FilterResetListener(private val dialog: FilterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.primaryAdapter().selectedPosition = -1
        dialog.primaryAdapter().notifyDataSetChanged()
        dialog.secondaryAdapter().selectedPosition = -1
        dialog.secondaryAdapter().notifyDataSetChanged()
        dialog.onReset?.invoke()
        dialog.dismiss()
    }

}
