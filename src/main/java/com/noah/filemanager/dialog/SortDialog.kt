/*
 * Lets the user pick sorting by name, size or date and confirm the choice. The three options form
 * a single-choice group; confirm goes to SortDialogClickListener and cancel simply dismisses.
 * onSelectedListener and listener share the onSortSelected callback.
 */
package com.noah.filemanager.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.noah.filemanager.R
import com.noah.filemanager.bean.SortType
import unnamed.SortDialogClickListener

/** 排序方式：名称、大小、日期，确认后交给 onSortSelected */
class SortDialog(context: Context) : Dialog(context) {

    /**
     * The SortType is nullable, and DocumentScanner.sort orders a null type the same way as Date.
     */
    var onSortSelected: ((SortType?) -> Unit)? = null
    var onSelectedListener: ((SortType?) -> Unit)?
        get() = onSortSelected
        set(value) {
            onSortSelected = value
        }

    var listener: ((SortType?) -> Unit)?
        get() = onSortSelected
        set(value) {
            onSortSelected = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sort)
        val items = listOf(R.id.ll_sort_name, R.id.ll_sort_size, R.id.ll_sort_date).map { findViewById<LinearLayout>(it) }
        // Each click selects the clicked row and clears the other two; nothing is selected until
        // the first click.
        for (item in items) item.setOnClickListener { v -> items.forEach { it.isSelected = it === v } }
        findViewById<View>(R.id.tv_sort_confirm).setOnClickListener(SortDialogClickListener(this))
        findViewById<View>(R.id.tv_sort_cancel).setOnClickListener { dismiss() }
    }
}
