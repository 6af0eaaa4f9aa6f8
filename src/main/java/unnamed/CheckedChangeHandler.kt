/*
 * Handles a checkbox toggle on one deep-junk row. It stores the new state on the item, then writes
 * that item into every adapter slot whose title matches. Last, it reports the row's position and
 * new state to selectionListener.
 */
package unnamed

import android.widget.CompoundButton
import android.widget.RadioGroup

import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity

class CheckedChangeHandler(
    private val selectable: DeepJunkCleanContentItem,
    private val adapterRef: DeepCleanScanActivity.DeepJunkAdapter,
    private val holder: BaseViewHolder
) : RadioGroup.OnCheckedChangeListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Radio group changes are accepted but have no effect.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        selectable.apply {
            isCheck = isChecked
        }.let { it.title }.also { selectableTitle ->
            adapterRef.run {
                // Replace every entry with the same title by the updated item
                data?.forEachIndexed { index, it ->
                    it as DeepJunkCleanContentItem
                    if (it.title == selectableTitle) {
                        // Matching slots all end up holding this same instance, so later changes
                        // to it show in each of them.
                        data[index] = this@CheckedChangeHandler.selectable
                    }
                }
                selectionListener?.invoke(holder.adapterPosition, isChecked)
            }
        }
    }

}
