/*
 * Routes an item click on a modular UI list to the dispatch helper, but only for ModularInner
 * items and only when the adapter has a click listener set.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularUiItemClickListener(
    val adapter: ModularUiAdapter
) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val data = adapter.getItem(position)
        if (data == null || data !is ModularInner) {
            return
        }

        val itemClickListener = this.adapter.itemClickListener

        if (itemClickListener != null) {
            ModularClickHelper.dispatchClick(data, position, itemClickListener)
        }
    }
}
