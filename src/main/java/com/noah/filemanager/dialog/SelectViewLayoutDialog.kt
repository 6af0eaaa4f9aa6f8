/*
 * Lets the user pick a list or grid view and confirm the choice. onCreate wires the two options as
 * a single-choice group and sends confirm and cancel to listener objects built around this dialog.
 * onSelectedListener and listener are other names for onLayoutSelected, so only one callback is
 * held, whichever name is set.
 */
package com.noah.filemanager.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.noah.filemanager.R
import com.noah.filemanager.bean.ViewLayoutType
import unnamed.DialogDismissClickListener2
import unnamed.SelectLayoutClickListener

/** 显示方式：列表或网格，确认后交给 onLayoutSelected */
class SelectViewLayoutDialog(context: Context) : Dialog(context) {

    var onLayoutSelected: ((ViewLayoutType) -> Unit)? = null

    var onSelectedListener: ((ViewLayoutType) -> Unit)?
        get() = onLayoutSelected
        set(value) {
            onLayoutSelected = value
        }

    var listener: ((ViewLayoutType) -> Unit)?
        get() = onLayoutSelected
        set(value) {
            onLayoutSelected = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_view_layout)
        val items = listOf(R.id.ll_list, R.id.ll_grid).map { findViewById<LinearLayout>(it) }
        // A click marks only the clicked view as selected, compared by identity, and clears the
        // other; before any click neither is selected.
        for (item in items) item.setOnClickListener { v -> items.forEach { it.isSelected = it === v } }
        findViewById<View>(R.id.tv_layout_confirm).setOnClickListener(SelectLayoutClickListener(this))
        findViewById<View>(R.id.tv_layout_cancel).setOnClickListener(DialogDismissClickListener2(this))
    }
}
