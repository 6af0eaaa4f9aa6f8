/*
 * Passes item clicks from a BaseQuickAdapter list to the ModularUiAdapter's onItemClick handler,
 * but only for items that are ModularInner.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

/**
 * 模块化item点击进行分发的监听器
 */
class ModularItemClickListener9(val adapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position)
        if (data == null || data !is ModularInner) {
            return
        }

        // The handler comes from the held ModularUiAdapter, not the adapter passed in, and a null
        // handler drops the click.
        val onItemClick = this.adapter.onItemClick
        if (onItemClick != null) {
            Outlines.dispatchItemClick(data, position, onItemClick)
        }
    }
}
