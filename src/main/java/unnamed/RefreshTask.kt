/*
 * Can run on any thread and moves its work to the UI thread. There it redraws the photo list and
 * sets the count text from activity.photoCount, e.g. 扫描到12张.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity
import kotlin.jvm.internal.Ref

/** After a delete: shows the remaining pictures and their count. */
class RefreshTask(private val activity: DigDeeperActivity, private val count: Ref.IntRef?) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            activity.photoAdapter.notifyDataSetChanged()
            activity.binding.tvScanNumber.text = "扫描到" + activity.photoCount + "张"
        }
    }
}
