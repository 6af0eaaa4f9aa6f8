/*
 * Handles item clicks in the filter dialog's list by marking the clicked position as selected and
 * redrawing the list.
 */
package unnamed

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.dialog.FilterDialog

class FilterItemClickListener(val dialog: FilterDialog) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Rebinding every row also redraws the row that was selected before.
        dialog.getAdapter().selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
