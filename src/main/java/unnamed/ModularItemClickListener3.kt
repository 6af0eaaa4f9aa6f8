/*
 * Handles a click on an item of the clicked adapter. Only ModularInner items are forwarded, and
 * only when the ModularUiAdapter has an onItemClick callback, which goes with the item and
 * position to StringHelper2.invokeWithPair.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener3(val adapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = baseQuickAdapter.getItem(position)
        if (item is ModularInner) {
            val onItemClick = adapter.onItemClick
            if (onItemClick != null) {
                StringHelper2.invokeWithPair(item, position, onItemClick)
            }
        }
    }
}
