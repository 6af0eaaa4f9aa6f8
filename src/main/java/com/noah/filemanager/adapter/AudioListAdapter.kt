/*
 * Binds audio rows and also holds the page's list state: the full scanned list, the sort mode and
 * order, the filter and the edit mode. SortListener reads fileList, sortOrder and filterMode back
 * from here when it re-sorts.
 */
package com.noah.filemanager.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import com.noah.filemanager.bean.SortType
import com.zp.z_file.content.ZFileBean
import unnamed.AudioItemClickListener

/** 音频列表：名称、大小与日期；编辑模式下显示勾选框，勾选框的点击交给 itemClickListener */
class AudioListAdapter : BaseQuickAdapter<ZFileBean, BaseViewHolder>(R.layout.zfile_item_list, null) {

    var itemClickListener: ((Int) -> Unit)? = null
    /** 扫描到的全部音频（筛选、排序前） */
    var fileList: ArrayList<ZFileBean>? = null
    var sortMode: SortType = SortType.Date
    /** 0：默认顺序（名称升序，大小、日期从大到小）；1：倒序 */
    var sortOrder = 0
    /** 当前的筛选条件，null 为不筛选 */
    var filterMode: ((ZFileBean) -> Boolean)? = null
    var isEditMode = false

    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        helper.setText(R.id.zfile_list_item_name, item.fileName)
        helper.setText(R.id.zfile_list_item_info, "${item.size}  ${item.date}")
        helper.setImageResource(R.id.zfile_list_item_pic, R.drawable.zfile_play)
        val box = helper.getView<CheckBox>(R.id.zfile_list_item_box)
        box.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // The tick is set on every bind because rows are recycled. Without it, a reused row would
        // keep the previous item's tick.
        box.isChecked = item.isChecked
        // A new listener is set on each bind, which ties the box to this holder.
        box.setOnClickListener(AudioItemClickListener(this, helper))
    }
}
