/*
 * Shows two grids of four choices, one for modification date and one for file size, each backed by
 * a LabelAdapter that holds one selected position. onCreate sets the layout, binds both grids, and
 * hands item clicks, reset, cancel and confirm to listener objects built around this dialog.
 * filterCallback and dataListener are other names for onFilterApply, and confirmCallback and
 * listener are other names for onReset, so setting any name replaces the callback held under the
 * others.
 */
package com.noah.filemanager.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.R
import unnamed.FilterApplyListener
import unnamed.FilterDialogDismissListener
import unnamed.FilterItemClickListener
import unnamed.FilterItemClickListener2
import unnamed.FilterResetListener

/** 筛选：修改日期（今天、3天内、7天内、30天内）与大小，确认后把大小范围与起始时间交给 onFilterApply */
class FilterDialog(context: Context) : Dialog(context) {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The L suffix makes the product a
     * Long.
     */
    val dayMillis = 24 * 60 * 60 * 1000L
    val dateToday = "今天"
    val dateThreeDays = "3天内"
    val dateSevenDays = "7天内"
    val dateThirtyDays = "30天内"
    val sizeSmall = "1M以下"
    val sizeMedium = "1M-5M"
    val sizeLarge = "5M-10M"
    val sizeHuge = "10M以上"
    /**
     * List order is grid order, so position 0 of dateSelection is today and position 3 of
     * sizeSelection is the above-10M choice.
     */
    val dateLabels = listOf(dateToday, dateThreeDays, dateSevenDays, dateThirtyDays)
    val sizeLabels = listOf(sizeSmall, sizeMedium, sizeLarge, sizeHuge)

    val dateSelection = LabelAdapter(dateLabels)
    val sizeSelection = LabelAdapter(sizeLabels)

    /** 最小、最大字节数与起始时间，未选的为 null */
    var onFilterApply: ((Long?, Long?, Long?) -> Unit)? = null
    var onReset: (() -> Unit)? = null
    var filterCallback: ((Long?, Long?, Long?) -> Unit)?
        get() = onFilterApply
        set(value) {
            onFilterApply = value
        }
    /** 重置后回调 */
    var confirmCallback: (() -> Unit)?
        get() = onReset
        set(value) {
            onReset = value
        }

    var dataListener: ((Long?, Long?, Long?) -> Unit)?
        get() = onFilterApply
        set(value) {
            onFilterApply = value
        }
    var listener: (() -> Unit)?
        get() = onReset
        set(value) {
            onReset = value
        }

    fun primaryAdapter() = dateSelection
    fun secondaryAdapter() = sizeSelection
    fun getAdapter() = dateSelection
    fun getFilterAdapter() = sizeSelection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_filter)
        show(findViewById(R.id.rv_filter_date), dateSelection)
        show(findViewById(R.id.rv_filter_size), sizeSelection)
        dateSelection.setOnItemClickListener(FilterItemClickListener(this))
        sizeSelection.setOnItemClickListener(FilterItemClickListener2(this))
        findViewById<android.view.View>(R.id.tv_filter_reset).setOnClickListener(FilterResetListener(this))
        findViewById<android.view.View>(R.id.tv_filter_cancel).setOnClickListener(FilterDialogDismissListener(this))
        findViewById<android.view.View>(R.id.tv_filter_confirm).setOnClickListener(FilterApplyListener(this))
    }

    private fun show(recycler: RecyclerView, adapter: LabelAdapter) {
        // Four columns for four labels, so each group fits on one row.
        recycler.layoutManager = GridLayoutManager(context, 4)
        recycler.adapter = adapter
    }

    /** 一组选项，选中的一项为 selectedPosition（-1 为未选） */
    class LabelAdapter(labels: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_filter_label, labels.toMutableList()) {
        /**
         * Rows show a new value only when they are bound again, so the adapter must redraw before
         * the grid reflects a change here.
         */
        var selectedPosition = -1
        val selectedIndex get() = selectedPosition

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_filter_label, item)
            helper.itemView.isSelected = helper.adapterPosition == selectedPosition
        }
    }
}
