/*
 * Binds each module's title, then gives its nested grid a new adapter holding that module's
 * entries, which shows each entry's title and second line.
 */
package com.xmiles.toolmodularui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xmiles.toolmodularui.R
import com.xmiles.toolmodularui.bean.ModularBean
import com.xmiles.toolmodularui.bean.ModularInner
import unnamed.ModularItemClickListener3

// The maker's module-page library (com.xmiles.toolmodularui, not served), written from its callers:
// the page's modules, each with a grid of its entries; a click on an entry goes to onItemClick.
class ModularUiAdapter : BaseQuickAdapter<ModularBean, BaseViewHolder>(R.layout.modular_item) {

    /**
     * Null until the page sets it.
     */
    var onItemClick: ((Pair<ModularInner, Int?>) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: ModularBean) {
        helper.setText(R.id.modular_title, item.title)
        // A new inner adapter is made on each bind and fed a copy of innerList; a null list gives
        // an empty grid.
        val inner = object : BaseQuickAdapter<ModularInner, BaseViewHolder>(R.layout.modular_inner_item, item.innerList?.toMutableList()) {
            override fun convert(holder: BaseViewHolder, entry: ModularInner) {
                holder.setText(R.id.modular_inner_title, entry.title)
                // spanTwo, when set, is shown instead of titleTwo.
                holder.setText(R.id.modular_inner_title_two, entry.spanTwo ?: entry.titleTwo)
            }
        }
        inner.setOnItemClickListener(ModularItemClickListener3(this))
        val list = helper.getView<RecyclerView>(R.id.modular_inner_list)
        // Four columns: a module with 6 entries fills one row of 4 and one row of 2.
        list.layoutManager = GridLayoutManager(list.context, 4)
        list.adapter = inner
    }
}
