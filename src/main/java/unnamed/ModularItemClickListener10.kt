/*
 * Item click handler for a modular UI list. It accepts only ModularInner items, and when the
 * adapter has an onItemClick callback, it hands the item, its position and that callback to
 * StringHelper2.invokeWithPair.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener10(toolModular: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    private val modularAdapter = toolModular
    override fun oo0o000O(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        // Null entries and items of other types are dropped here, so the cast below cannot fail.
        if (baseQuickAdapter.getItem(i) == null || baseQuickAdapter.getItem(i) !is ModularInner) {
            return
        }
        val innerData = baseQuickAdapter.getItem(i) as ModularInner
        modularAdapter.onItemClick?.let { StringHelper2.invokeWithPair(innerData, i, it) }
    }
}
