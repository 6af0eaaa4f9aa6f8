/*
 * Forwards a list item click to the adapter's item click callback. This happens only when the
 * clicked item is a ModularInner and a callback is set; every other click is ignored.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener6(@JvmField val uiAdapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item != null && item is ModularInner<*>) {
            val let = uiAdapter.itemClickCallback
            if (let != null) {
                OutlineSupport.dispatchItemClick(item, position, let)
            }
        }
    }
}
