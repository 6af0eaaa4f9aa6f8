/*
 * Turns a click on the photo-recovery screen into a tracked event, a route to DigDeeperActivity
 * and the closing of DescActivity.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.defianttech.activity.DescActivity

/**
 * 这个类是恢复照片的点击事件的监听器类。
 */
class RecoverClickListener(@JvmField val activity: DescActivity) : View.OnClickListener {
    /**
     * 这个函数是恢复照片的点击事件的监听器函数。
     * 它接收一个View对象作为参数。
     * 它调用EventTracker2的trackEvent函数来跟踪点击事件的详细信息。
     * 然后它使用ARouter的navigation函数来导航到DigDeeperActivity。
     * 最后，它调用activity的finish函数来关闭当前的Activity。
     */
    override fun onClick(view: View) {
        EventTracker2.trackEvent("app_activity", "activity_name", "照片恢复", "activity_state", "点击开始恢复照片")
        ARouter.getInstance().build("/recovered/DigDeeperActivity").navigation()
        // Finishing after navigation starts removes DescActivity from the back stack, so backing
        // out of the next screen skips it.
        activity.finish()
    }
}
