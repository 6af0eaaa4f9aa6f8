/*
 * Reports the result of a photo export on the activity. If at least one photo was exported, it
 * shows a reused export dialog with the success count, stores the export time and tracks an event.
 * Otherwise it shows a toast with the failure count.
 */
package unnamed

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.defianttech.activity.DigDeeperActivity
import com.defianttech.diskdiggerpro.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ExportResultRunnable(
    @JvmField val derivedSuccessNumber: Ref.IntRef,
    @JvmField val activity: DigDeeperActivity,
    @JvmField val derivedFailureNumber: Ref.IntRef
) : Runnable {

    override fun run() {
        // The failure count is shown only when there are no successes, so a mixed result reports
        // only the successes.
        if (derivedSuccessNumber.element >= 1) {
            // The dialog is created on the first success and kept on the activity, so later runs
            // reuse it.
            if (activity.exportDialog == null) {
                activity.exportDialog = ExportDialog(activity)
            }
            activity.exportDialog?.findViewById<TextView>(R.id.tv_finish)?.text =
                "成功导出${derivedSuccessNumber.element}张照片"
            activity.exportDialog?.show()
            MmkvStore.kv.encode("KEY_EXPORT_IMG_TIME", System.currentTimeMillis())
            // object_num1 is the absolute difference between totalCount and photoNumber, for
            // example 10 and 7 give 3. photoNumber.value must be non-null here, or the !! throws.
            EventTracker2.trackEvent(
                "app_activity",
                "activity_name",
                "照片恢复",
                "object_num1",
                "${abs(activity.viewModel().totalCount - activity.viewModel().photoNumber.value!!)}",
                "object_num2",
                "${derivedSuccessNumber.element}"
            )
        } else {
            ToastUtils.showShort(
                StringBuilder()
                    .append(derivedFailureNumber.element)
                    .append("张图片导出失败")
                    .toString(), *arrayOfNulls(0)
            )
        }
    }
}
