/*
 * Observer that treats each emitted value as the deep-clean scan's list of junk items. It stores
 * the list on the activity, gives it to the adapter and then refreshes the clean button.
 */
package unnamed

import androidx.lifecycle.Observer

import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity

class DeepCleanScanObserver(private val activity: DeepCleanScanActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val list = t as List<DeepJunkCleanContentItem>
        val defaultIndex = DeepCleanScanActivity.defaultIndex
        activity.junkItems = list
        activity.junkAdapter?.setNewData(list)
        activity.updateCleanButton()
    }
}
