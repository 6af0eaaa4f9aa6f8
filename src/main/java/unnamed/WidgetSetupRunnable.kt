/*
 * Logs widget-related state. Outside review mode, and when no widget instance exists, it tracks an
 * event and requests pinning the widget.
 */
package unnamed

import android.content.Context

import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1

class WidgetSetupRunnable(private val context: Context) : Runnable {
    override fun run() {
        // Writes three debug log lines: the review-mode flag, configFstProgress, and whether a
        // widget instance exists.
        LogUtils.d(StringCipher.decode("") + AppPrefs.isReviewMode(context))
        LogUtils.d(StringCipher.decode("") + configFstProgress)
        LogUtils.d(StringCipher.decode("") + WidgetUpdater.hasWidgetInstances(context, WidgetClearBoostBattery4X1::class.java))
        if (!AppPrefs.isReviewMode(context) && !WidgetUpdater.hasWidgetInstances(context, WidgetClearBoostBattery4X1::class.java)) {
            EventTracker2.trackEvent("app_activity", "activity_name", "小组件设置_新", "activity_state", "退出APP引导设置展示")
            try {
                // Any exception from the pin request is caught and only printed, so run does not
                // throw it.
                WidgetUpdater.requestPinWidget(context, WidgetClearBoostBattery4X1::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
