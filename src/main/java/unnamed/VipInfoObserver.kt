/*
 * Observer that hides the VIP info row on true and shows it on false.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.defianttech.activity.PreviewActivity
import com.defianttech.diskdiggerpro.R

class VipInfoObserver(private val activity: PreviewActivity) : Observer<Any> {
    override fun onChanged(it: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if (it as Boolean) {
            (activity.`_$_findCachedViewById`(R.id.ll_vip_info) as LinearLayout).visibility = View.GONE
        } else {
            (activity.`_$_findCachedViewById`(R.id.ll_vip_info) as LinearLayout).visibility = View.VISIBLE
        }
    }
}
