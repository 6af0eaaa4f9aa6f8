/*
 * Binds file rows for a type list, with the icon chosen from the file path by
 * ZFileListAdapter.setIcon. Each bean's isChecked is kept in step with its check box.
 */
package com.noah.filemanager.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.ui.ZFileListAdapter

/** 类型文件列表：名称、日期与大小；编辑模式下显示勾选框 */
class MimeTypesAdapter : BaseQuickAdapter<ZFileBean, BaseViewHolder>(R.layout.zfile_item_list, null) {

    var editMode = false

    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        helper.setText(R.id.zfile_list_item_name, item.fileName)
        helper.setText(R.id.zfile_list_item_info, "${item.date}  ${item.size}")
        ZFileListAdapter.setIcon(helper.getView(R.id.zfile_list_item_pic), item.filePath)
        val box = helper.getView<CheckBox>(R.id.zfile_list_item_box)
        box.visibility = if (editMode) View.VISIBLE else View.GONE
        box.isChecked = item.isChecked
        // A tap writes the box state back to the bean, and each bind reads it from the bean, so
        // ticks survive row recycling. A change to editMode shows only after rows are bound again.
        box.setOnClickListener { item.isChecked = box.isChecked }
    }
}
