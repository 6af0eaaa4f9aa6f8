/*
 * Item-click listener that forwards clicks on ModularInner items to the ModularUiAdapter's
 * itemClickHandler. The item and its position are passed through StringHelper2.invokeWithPair.
 */
package unnamed

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener7(private val adapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter2: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val item = adapter2.getItem(position)
        // Null items, other item types and a missing handler all make the click do nothing.
        if (item != null && item is ModularInner) {
            val callback = this.adapter.itemClickHandler
            if (callback != null) {
                StringHelper2.invokeWithPair(item, position, callback)
            }
        }
    }
}
