/*
 * Bridges a BaseQuickAdapter item click to ModularUiAdapter's itemClickListener. The item at the
 * clicked position goes through OutlineHelper.invokeItemClick only when it is a ModularInner and a
 * listener is set; otherwise the click is dropped.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener8(val modularUiAdapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i)
        if (item != null && item is ModularInner) {
            val onItemClickListener = modularUiAdapter.itemClickListener
            onItemClickListener?.let { OutlineHelper.invokeItemClick(item, i, it) }
        }
    }
}
