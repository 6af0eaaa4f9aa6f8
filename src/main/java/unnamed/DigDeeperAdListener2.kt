/*
 * Listens to ad events for a DigDeeperActivity. It runs finishCallback when an ad closes or fails
 * to load or show, preloads when an ad loads, and on show hides the tip view and starts another
 * load through the activity's AdWorker.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * @Description: 挖深度页面广告监听
 */
class DigDeeperAdListener2(val finishCallback: (() -> Unit)? , val activity: DigDeeperActivity) : AdCallbackAdapter() {
    override fun onAdClosed() {
        super.onAdClosed()
        finishCallback?.invoke()
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        finishCallback?.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.preloadWorker?.preloadForActivity(activity)
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        finishCallback?.invoke()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.adTipView?.hide()
        // The follow-up load runs only outside review mode, and only when AdFlags.switchOn is off
        // or the app service does not disable ad scenes.
        if(!AppPrefs.isReviewMode(activity) && (!AdFlags.switchOn || !AppServiceProvider.getInstance().appService.adSceneDisabled) ) {
            // The worker is created only the first time; later shows reuse it and only restart its
            // load.
            if (activity.adWorker == null) {
                activity.adWorker = AdWorker(
                    activity,
                    SceneAdRequest("30019"),
                    AdWorkerParams().apply { setCusStyleRenderFactory(DefaultNativeRenderFactory.instance) },
                    DigDeeperAdListener(activity)
                )
            }
            activity.adWorker?.restartLoad()
            activity.adWorker?.trackMGet()
        }
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        finishCallback?.invoke()
    }
}
