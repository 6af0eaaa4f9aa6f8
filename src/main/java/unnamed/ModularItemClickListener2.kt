/*
 * Bridges BaseQuickAdapter item clicks to ModularUiAdapter.onItemClick through
 * CommonHelper.invokeItemClick. A click is dropped when the item at that position is not a
 * ModularInner, including null, or when no callback is set.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.adapter.ModularUiAdapter
import com.xmiles.toolmodularui.bean.ModularInner

class ModularItemClickListener2(
    val modularAdapter: ModularUiAdapter,
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        (adapter.getItem(position) as? ModularInner)?.let { inner ->
            modularAdapter.onItemClick?.let { callback ->
                CommonHelper.invokeItemClick(inner, position, callback)
            }
        }
    }
}
