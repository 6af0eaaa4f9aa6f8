/*
 * Keeps HomeNoActionInsertPageUtil.isShowing in step with the home interstitial ad, and requests a
 * new ad after it closes or fails to load or show.
 */
package unnamed

import com.lorvaria.cleaner.home.utils.HomeNoActionInsertPageUtil
import com.xm.ark.adcore.core.bean.ErrorInfo

class HomeInterstitialAdListener : AdCallbackBase() {

    override fun onAdClosed() {
        super.onAdClosed()
        HomeNoActionInsertPageUtil.isShowing = false
        HomeNoActionInsertPageUtil.loadAd()
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        HomeNoActionInsertPageUtil.isShowing = true
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
        "homeInterstitialPage  显示插屏广告失败" + errorInfo?.message
        HomeNoActionInsertPageUtil.loadAd()
    }

    override fun onAdLoaded() {
        // Nothing happens unless a preloaded ad is held.
        HomeNoActionInsertPageUtil.preloadedAd ?: return
        "homeInterstitialPage  插屏广告已经预加载完成:" + (InsertPageTimeStore.insertPageNumber + 1)
        // With retryCount at 20 or less, scheduleRetry runs. At 21 or more,
        // InsertPagePreloadTask.task is posted to the UI thread after 10000 ms, but only while
        // isRetryEnabled is set.
        if (HomeNoActionInsertPageUtil.retryCount <= 20) {
            HomeNoActionInsertPageUtil.scheduleRetry()
        } else {
            if (HomeNoActionInsertPageUtil.preloadedAd == null) {
                return
            }
            if (HomeNoActionInsertPageUtil.isRetryEnabled) {
                ThreadHelper.runInUiThreadDelayed(
                    InsertPagePreloadTask.task,
                    10000L
                )
            }
        }
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        "homeInterstitialPage  加载插屏广告失败" + msg
        HomeNoActionInsertPageUtil.loadAd()
    }
}
