/*
 * Stores the tapped position as the filter adapter's selection, then redraws the whole list so
 * every row rebinds against the new selection.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.dialog.FilterDialog

/**
 * 记录点击的位置并刷新列表
 */
class FilterItemClickListener2(private val dialog: FilterDialog) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        dialog.getFilterAdapter().selectedPosition = position
        adapter!!.notifyDataSetChanged()
    }
}
