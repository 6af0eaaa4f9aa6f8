/*
 * Handles item clicks in a modular list. A click on a ModularBean's container view, while the
 * fragment has a view model, can publish the item's link path.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmiles.toolmodularui.ModularFragment
import com.xmiles.toolmodularui.R
import com.xmiles.toolmodularui.bean.ModularBean

internal class ModularItemClickListener5 : BaseQuickAdapter.oO0OO {
    private val fragment: ModularFragment

    internal constructor(modularFragment: ModularFragment) {
        fragment = modularFragment
    }

    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item != null && item is ModularBean) {
            val modularBean = item as ModularBean
            if (view.id == R.id.item_layout_container && fragment.viewModel != null) {
                // Only link type "1" sets the path on linkLiveData; other link types are ignored.
                if (modularBean.linkType == "1") {
                    fragment.viewModel!!.linkLiveData.value = modularBean.linkPath
                }
            }
        }
    }
}
