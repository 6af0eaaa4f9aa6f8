/*
 * Renders each picture row as one line of text, appending a mark chosen from keep-best mode,
 * bestPaths and the bean's isChecked.
 */
package com.noah.filemanager.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import com.zp.z_file.content.ZFileBean

/** 截图与智能相册列表的图片行：名称、大小；选中的标“已选”；“保留最佳”时每天最大的一张标“最佳”，其余标“已选” */
class PictureListAdapter : BaseQuickAdapter<ZFileBean, BaseViewHolder>(R.layout.item_document_row, ArrayList()) {
    var isKeepBest = false
    /** 要保留的图片（每天最大的一张）的路径 */
    var bestPaths: () -> Set<String> = { emptySet() }

    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        val mark = when {
            // The order of these checks matters, because in keep-best mode a best path wins. With
            // bestPaths {a}, row a shows 最佳 and row b shows 已选 even when it is not ticked.
            isKeepBest && item.filePath in bestPaths() -> "    最佳"
            isKeepBest || item.isChecked -> "    已选"
            else -> ""
        }
        (helper.itemView as TextView).text = "${item.fileName}    ${item.size}$mark"
    }
}
