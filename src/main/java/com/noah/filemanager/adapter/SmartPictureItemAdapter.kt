/*
 * Renders each album group as one line of text. Clicks and long clicks go to listener objects that
 * carry the row's position and item.
 */
package com.noah.filemanager.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import com.noah.filemanager.bean.DatePictureItem
import unnamed.FileFormatter
import unnamed.PictureItemClickListener
import unnamed.PictureLongClickListener

/** 智能相册各组：组名、张数与大小；点击、长按回调该组 */
class SmartPictureItemAdapter : BaseQuickAdapter<DatePictureItem, BaseViewHolder>(R.layout.item_document_row, ArrayList()) {
    var onItemClick: ((Int, DatePictureItem) -> Unit)? = null
    var longClickListener: ((Int, DatePictureItem) -> Unit)? = null
    var isSelectionMode = false

    override fun convert(helper: BaseViewHolder, item: DatePictureItem) {
        (helper.itemView as TextView).text = "${item.name}    ${item.count}张    ${FileFormatter.formatSize(item.size)}"
        // The position is read at bind time and stored in both listeners, so they report the row
        // as it was when it was bound.
        val position = helper.adapterPosition
        helper.itemView.setOnClickListener(PictureItemClickListener(this, position, item))
        helper.itemView.setOnLongClickListener(PictureLongClickListener(this, position, item))
    }
}
