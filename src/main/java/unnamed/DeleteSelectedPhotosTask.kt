/*
 * Deletes every checked photo's file and unchecks it, collecting the removed items and counting
 * them in the shared counter. It then saves the remaining photo count and schedules a refresh task
 * with that counter.
 */
package unnamed

import com.blankj.utilcode.util.FileUtils
import com.defianttech.activity.DigDeeperActivity
import kotlin.jvm.internal.Ref

class DeleteSelectedPhotosTask(private val activity: DigDeeperActivity, private val deletedItems: ArrayList<RecoveredFile?>, private val count: Ref.IntRef?) : Runnable {
    override fun run() {
        val data = activity.photoAdapter.data
        var size = data.size
        var index = 0
        while (index < size) {
            val i = index
            index++
            val item = data[i]
            if (item != null && item!!.checked) {
                item!!.checked = false
                FileUtils.delete(item!!.filePath)
                deletedItems.add(item)
                count!!.element++
            }
        }
        // Items are removed only after the loop, so the index walk over data is not disturbed by
        // shrinking.
        data.removeAll(deletedItems)
        activity.photoCount = data.size
        MmkvStore2.putInt("KEY_IMAGE_RESTORATION_PHOTO", activity.photoCount)
        ThreadHelper.execute(RefreshTask(activity, count))
    }
}
