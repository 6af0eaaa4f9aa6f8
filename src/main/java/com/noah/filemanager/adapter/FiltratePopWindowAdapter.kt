/*
 * Binds each FiltrateItem to an item_filtrate_pop row that shows only its title. The item's type
 * is not used here.
 */
package com.noah.filemanager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import com.noah.filemanager.bean.FiltrateItem

/** “更多”弹窗中的选项列表 */
class FiltratePopWindowAdapter(data: List<FiltrateItem>?) :
    BaseQuickAdapter<FiltrateItem, BaseViewHolder>(R.layout.item_filtrate_pop, data) {
    override fun convert(helper: BaseViewHolder, item: FiltrateItem) {
        helper.setText(R.id.tv_filtrate_title, item.title)
    }
}
