package com.lorvaria.cleaner.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.CleanBoostBean

/** The rows under the auto clean / boost chart: icon, name, a bar of value against its maximum, and the text. */
class HistogramAdapter(data: MutableList<CleanBoostBean>) :
    BaseQuickAdapter<CleanBoostBean, BaseViewHolder>(R.layout.item_histogram, data) {

    override fun convert(helper: BaseViewHolder, item: CleanBoostBean) {
        helper.setImageResource(R.id.iv_histogram_icon, item.icon)
        helper.setText(R.id.tv_histogram_name, item.name)
        helper.setText(R.id.tv_histogram_value, item.text)
        helper.getView<ProgressBar>(R.id.pb_histogram).apply {
            max = item.max
            progress = item.value
        }
    }
}
