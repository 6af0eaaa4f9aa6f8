/*
 * A quick-adapter item click handler that forwards clicks on ModularInner items, with their
 * position, to the ModularUiAdapter's onItemClick callback.
 */
package unnamed

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

/**
 * 列表项点击：将 [ModularInner] 项交给 [ModularUiAdapter] 的点击回调
 */
class ModularItemClickListener(private val adapter: ModularUiAdapter) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position)
        // Items of other types are ignored, and so are clicks when no callback is set.
        if(item is ModularInner){
            // this.adapter is the constructor's ModularUiAdapter, not the clicked list's adapter
            // parameter.
            val onItemClick = this.adapter.onItemClick
            if (onItemClick != null) {
                StringHelper2.dispatchItemClick(item, position, onItemClick)
            }
        }
    }

}
