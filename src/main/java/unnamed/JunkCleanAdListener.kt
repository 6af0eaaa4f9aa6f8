/*
 * Ad callback for the junk-clean screen. Every failure or close path moves the activity to its
 * result page, while a successful show records the current time in MMKV. When the app service
 * feature is enabled, both a show and a show failure post an AdShowRunnable after 3000 ms.
 */
package unnamed

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.xm.ark.adcore.core.bean.ErrorInfo

class JunkCleanAdListener(@JvmField val activity: NewJunkCleanActivity) : AdCallbackAdapter() {
    
    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.videoAdWorker?.preloadForActivity(activity)
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        if (AppServiceProvider.getInstance().appService.isFeatureEnabled) {
            ThreadHelper.postDelayed(AdShowRunnable(activity), 3000L)
        }
        // On a show failure the delayed runnable is still posted before the result page is shown,
        // so both happen.
        activity.showResultPage()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        if (AppServiceProvider.getInstance().appService.isFeatureEnabled) {
            ThreadHelper.postDelayed(AdShowRunnable(activity), 3000L)
        }
        val currentTime = System.currentTimeMillis()
        MmkvStore2.kv.encode("LAST_SHOW_AD_1825_TIME", currentTime)
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        activity.showResultPage()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.showResultPage()
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        activity.showResultPage()
    }
}
