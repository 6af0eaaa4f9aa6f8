/*
 * Prompts to add the clear-boost-battery widget when the activity check reports inactive, the
 * prompt config is enabled, the MMKV counter is below one and no widget instance exists. Vivo
 * devices go through the app service, and other devices request pinning directly.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.RomUtils
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1

/**
 * Asks once to add the boost widget while it has not been added yet.
 */
class WidgetRefreshTask(val context: Context) : Runnable {

    override fun run() {

        // The value defaults to 0 when it was never stored, so a fresh install passes the counter
        // check.
        val widgetNumber = MmkvStore2.getInt("SETTING_WIDGET_NUMBER", 0)

        LogUtils.log(StringDecryptor.decrypt("") + ActivityStateChecker.isActive(context))
        LogUtils.log(StringDecryptor.decrypt("") + WidgetPromptConfig.isEnabled())
        LogUtils.log(StringDecryptor.decrypt("") + widgetNumber)
        LogUtils.log(StringDecryptor.decrypt("") + widgetNumber)
        LogUtils.log(StringDecryptor.decrypt("") + WidgetUpdater.hasWidgetInstances(context, WidgetClearBoostBattery4X1::class.java))

        if (!ActivityStateChecker.isActive(context)) {

            if (WidgetPromptConfig.isEnabled()) {
                if (widgetNumber < 1 && !(WidgetUpdater.hasWidgetInstances(context, WidgetClearBoostBattery4X1::class.java))) {

                    // The counter is raised before the request, so even a failed attempt counts.
                    // For example, 0 becomes 1 and the check then fails on later runs.
                    MmkvStore2.putInt("SETTING_WIDGET_NUMBER", widgetNumber + 1)

                    try {
                        if (RomUtils.isVivo()) {
                            val appService = AppServiceProvider.getInstance().appService
                            // A widget task is posted after 200 ms only when the app service
                            // reports no support; otherwise nothing is requested on Vivo.
                            if (!appService.isSupported) {
                                AppUtils2.postDelayed(WeChatWidgetTask(context), 200L)
                            }
                        } else {
                            WidgetUpdater.requestPinWidget(context, WidgetClearBoostBattery4X1::class.java)
                        }

                    } catch (e: Exception) {
                        // Failures are only printed, so the event below is still tracked.
                        e.printStackTrace()
                    }

                    EventTracker.trackWidgetClick(StringDecryptor.decrypt(""), null)
                }
            }
        }
    }

}
