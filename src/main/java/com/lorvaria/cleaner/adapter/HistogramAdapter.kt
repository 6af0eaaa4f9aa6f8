/*
 * Binds each CleanBoostBean to one item_histogram row through BaseQuickAdapter's convert: the
 * icon, the name and the text are set at once, and the bar is handled later.
 */
package com.lorvaria.cleaner.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.CleanBoostBean
import unnamed.ViewWidthUpdater

/** The rows under the auto clean / boost chart: icon, name, a bar as wide as the value's share of its maximum, and the text. */
class HistogramAdapter(data: MutableList<CleanBoostBean>) :
    BaseQuickAdapter<CleanBoostBean, BaseViewHolder>(R.layout.item_histogram, data) {

    override fun convert(helper: BaseViewHolder, item: CleanBoostBean) {
        helper.setImageResource(R.id.iv_histogram_icon, item.icon)
        helper.setText(R.id.tv_histogram_name, item.name)
        helper.setText(R.id.tv_histogram_value, item.text)
        val bar = helper.getView<View>(R.id.v_histogram_bar)
        // Posted so the update runs after the bound row has been laid out. During convert the
        // views may not have their measured sizes yet.
        bar.post(ViewWidthUpdater(bar, item))
    }
}
