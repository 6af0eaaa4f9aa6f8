/*
 * On each change it casts the value to a list, which throws for null. It shows the list's size in
 * the scan count and hands the list to the result adapter.
 */
package unnamed

import androidx.lifecycle.Observer

import com.defianttech.activity.DigDeeperActivity

class ScanResultObserver(private val activity: DigDeeperActivity) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        activity.binding.tvScanNumber.text = "扫描到" + (list as List<*>).size + "张"
        activity.getResultAdapter().setNewData(list)
    }
}
