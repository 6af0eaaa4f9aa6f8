/*
 * Routes item clicks from a quick adapter to the ModularUiAdapter's click listener, passing the
 * clicked ModularInner and its position through Outlines.invokeWithPosition.
 */
package unnamed

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener11(private val adapter: ModularUiAdapter) :
    BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter11: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(adapter11.getItem(position)) {
            // Items that are not ModularInner, including null, end the handler without any call.
            val inner = this as? ModularInner ?: return@with
            adapter.run {
                itemClickListener?.run {
                    Outlines.invokeWithPosition(inner, position, this)
                }
            }
        }
    }
}
