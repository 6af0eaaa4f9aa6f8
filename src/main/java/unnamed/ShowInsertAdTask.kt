/*
 * Shows the activity's interstitial worker, but returns early when the worker is missing or its
 * o0OO0000 check is true. When UrlAccessChecker.enabled is set, it shows a toast first.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity

/** Shows the interstitial ad on the current top activity if it is still alive. */
class ShowInsertAdTask(val activity: NewQuickenActivity) : Runnable {

    override fun run() {
        val interstitialAdWorker = activity.adWorker
        if (interstitialAdWorker == null || interstitialAdWorker.o0OO0000()) {
            return
        }
        if (UrlAccessChecker.enabled) {
            ToastUtils.showShort("开始展示30034插屏广告")
        }
        // The top activity is preferred; the constructor's activity is used only when
        // getTopActivity returns null.
        val activity = ActivityUtils.getTopActivity() ?: activity
        if (!activity.isFinishing && !activity.isDestroyed) {
            interstitialAdWorker.oO0O0O0(activity)
        }
    }
}
