package com.lorvaria.cleaner.module.home.shortvideo.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.R
import unnamed.FileItem
import unnamed.FileUtils3
import unnamed.JunkCleanItem
import unnamed.ShortVideoClickListener
import unnamed.ShortVideoExpandListener
import unnamed.TitleItem

/**
 * 短视频清理列表：按应用分组（类型 11），组内为缓存文件（类型 22），点击文件切换选中
 */
class ShortVideoAdapter(data: MutableList<JunkCleanItem>) :
    BaseMultiItemQuickAdapter<JunkCleanItem, BaseViewHolder>(data) {

    /** 选中大小变化：文件大小、是否选中 */
    var selectSizeListener: ((Long, Boolean) -> Unit)? = null

    var itemSelectListener: ((FileItem) -> Unit)? = null

    init {
        addItemType(11, R.layout.item_short_video_title)
        addItemType(22, R.layout.item_short_video_file)
    }

    override fun convert(holder: BaseViewHolder, item: JunkCleanItem) {
        if (item is TitleItem) {
            holder.setText(R.id.tv_title, item.title).setText(R.id.tv_size, item.subtitle)
            holder.itemView.setOnClickListener(ShortVideoExpandListener(holder, item, this))
        } else if (item is FileItem) {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_size, FileUtils3.formatSize(item.fileSize))
            val check = holder.getView<android.view.View>(R.id.iv_check)
            check.isSelected = item.checked
            check.setOnClickListener(ShortVideoClickListener(item, this))
        }
    }
}
