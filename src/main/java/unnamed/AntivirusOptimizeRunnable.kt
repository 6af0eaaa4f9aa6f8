/*
 * Runs the end of the antivirus flow. In review mode it only invokes the supplied callback.
 * Otherwise, when a channel is set or the flag is false, it shows either the VIP callback or an ad
 * on the host view's activity; if neither holds, it invokes the callback. A completion event is
 * then logged.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusOptimizeView

// NewAntivirusOptimizeView
class AntivirusOptimizeRunnable(val function: () -> Unit, val view: NewAntivirusOptimizeView) :
    Runnable {
    override fun run() {
        // Review mode returns early, so it also skips the tracking call at the end.
        if (AppPrefs.isReviewMode(CommonApp.getInstance().getAppContext())) {
            function.invoke()
            return
        }


        val channel: String = SettingsFlags.getActivityChannel()
        // The ad or VIP path is taken when the channel string is non-empty or
        // SettingsFlags.getFlag() is false.
        if ((channel.isNotEmpty() || !SettingsFlags.getFlag())
            && !AppPrefs.isReviewMode(CommonApp.getInstance().getAppContext())
        ) {
            (view.context as? Activity)?.let { activity ->
                if (CommonUtils.isVip()) {
                    view.vipCallback?.invoke()
                } else {
                    view.adWorker?.oO0O0O0(activity)
                    view.findViewById<FrameLayout>(R.id.fl_ad_container).visibility = View.VISIBLE
                }
            }
        } else {
            function.invoke()
        }


        // Logged after either branch, but never in review mode.
        EventTracker.trackEvent(
            "app_activity",
            "activity_name",
            "杀毒流程",
            "activity_state",
            "杀毒完成"
        )
    }

}
