/*
 * The clean button's click handler. With no junk found it ignores the click. Otherwise it swaps
 * the scan result for the cleaning layout, starts the activity's clean animation and logs the
 * event.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.databinding.ActivityDeepCleanScanBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity

class DeepCleanStartClickListener(
    private val activity: DeepCleanScanActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.junkSize == 0L) return // 0垃圾大小时不响应点击

        // 切换到清理中状态
        (activity.binding as ActivityDeepCleanScanBinding).apply {
            // Hiding btnClean with GONE also stops it from receiving further clicks, so the
            // animation cannot be started twice from this button.
            layoutScanResult.visibility = View.GONE
            btnClean.visibility = View.GONE
            layoutCleaning.visibility = View.VISIBLE
        }

        // 启动清理动画
        activity.startCleanAnim()

        // 上报点击事件
        EventTracker2.trackEvent(
            "app_activity",
            "activity_name",
            "深度清理流程",
            "activity_state",
            "点击立即清理"
        )
    }
}
