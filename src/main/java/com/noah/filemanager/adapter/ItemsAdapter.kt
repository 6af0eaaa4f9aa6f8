/*
 * Binds home-page category rows as single text views and forwards row clicks through
 * ItemClickListener.
 */
package com.noah.filemanager.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import unnamed.DocumentBean
import unnamed.ItemClickListener

/** 文件管理首页各行：类型名与个数、大小，点一行回调其位置 */
class ItemsAdapter : BaseQuickAdapter<DocumentBean, BaseViewHolder>(R.layout.item_document_row, ArrayList()) {
    var itemClickListener: ((Int) -> Unit)? = null
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * TextUtils.concat keeps any spans in the title and description, and a null description shows
     * the title alone. The row layout's root must be a TextView, or the cast fails.
     */
    override fun convert(helper: BaseViewHolder, item: DocumentBean) {
        (helper.itemView as TextView).text =
            if (item.description == null) item.title else TextUtils.concat(item.title, "    ", item.description)
        helper.itemView.setOnClickListener(ItemClickListener(this, helper))
    }
}
