/*
 * Forwards item clicks from a BaseQuickAdapter to the ModularUiAdapter's itemClickCallback, but
 * only for ModularInner items; a null item or a missing callback does nothing.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener12(private val adapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        if (item is ModularInner) {
            // this.adapter is the captured ModularUiAdapter, not the adapter parameter that
            // reported the click.
            this.adapter.itemClickCallback?.let { SharedHelpers.dispatchItemClick(item, position, it) }
        }
    }
}
