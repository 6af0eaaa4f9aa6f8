/*
 * Item click listener for a BaseQuickAdapter that forwards clicks on ModularInner items, together
 * with their position, to the ModularUiAdapter's itemClickAction through
 * StringHelper2.invokeWithPair.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener4(@JvmField val adapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position)
        // Null items, items of other types and a missing click action are all ignored.
        if (item != null && item is ModularInner) {
            val modularInner = item
            val clickListener = this.adapter.itemClickAction
            if (clickListener != null) {
                StringHelper2.invokeWithPair(modularInner, position, clickListener)
            }
        }
    }
}
