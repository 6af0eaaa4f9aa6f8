/*
 * Decides what follows once the junk clean animation reaches its result view, using a stored visit
 * counter. When review mode or the settings flag is on, the result shows at once and the counter
 * is left unchanged. On a stored count of 0, a non-VIP user gets an interstitial request if
 * enabled plus a video ad with its listener, and the result is not shown here. VIP users and every
 * other count see the result directly. Every path past the early return then increments the
 * counter.
 */
package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.ad.VideoAdWorker
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 进入清理结果页之后的回调
 */
class JunkCleanResultListener(private val activity: NewJunkCleanActivity) :
    NewJunkCleanLottieView.ResultViewListener {
    //进入结果页之后

    override fun onEnterResultView() {
        // Returning here skips the counter update at the end, so these visits are never counted.
        if (AppPrefs.isReviewMode(activity) || SettingsFlags.getFlag()) {
            activity.showCleanResult()
            return
        }

        //到达清理页的次数
        val cleanTime = MmkvStore2.getInt("KEY_JUNK_CLEAN_PAGE", 0)

        // Only a stored count of exactly 0 can lead to ads; any other value goes straight to the
        // result.
        if (cleanTime == 0) {
            if (AdFlags.isVip) {
                LogUtils.logI("vipLog", "该用户是VIP不展示${AdFlags.adPosition}广告")
                activity.showCleanResult()
            } else {
                // 30030 插屏广告
                if (AppServiceProvider.getInstance()
                        .getAppService()
                        .isInterstitialAdEnabled() && !AppPrefs.isReviewMode(CommonApp.Companion.getInstance()
                        .getApplication()) &&
                    !SettingsFlags.getFlag() &&
                    !AdFlags.isVip
                ) {
                    if (DebugConfig.DEBUG) {
                        ToastUtils.showShort("开始加载30030插屏广告")
                    }
                    // The worker is built and oO0oo0o() called on it inside apply, then
                    // trackMGet() is called on that same stored worker in also.
                    AdWorkerParams().apply {
                        activity.interstitialAdWorker = AdWorker(activity, SceneAdRequest(
                           "30030"), this, ToastAdListener())
                        activity.interstitialAdWorker?.oO0oo0o()
                    }.also {
                        activity.interstitialAdWorker?.trackMGet()
                    }
                }

                //展示视频广告
                activity.videoAdWorker = VideoAdWorker(activity, AdFlags.adPosition)
                // This worker, with JunkCleanAdListener attached, is the one stored on the
                // activity that oO0oo0o() and trackMGet() act on.
                activity.videoAdWorker = VideoAdWorker(activity, AdFlags.adPosition).apply {
                    setAdListener(
                        JunkCleanAdListener(
                            this@JunkCleanResultListener.activity
                        )
                    )
                }
                activity.videoAdWorker?.oO0oo0o()
                activity.videoAdWorker?.trackMGet()
            }

        } else {
            activity.showCleanResult()
        }

        // Adds 1 to the freshly read stored value, so after the first counted visit the count is 1
        // and later visits skip the ads.
        MmkvStore2.putInt("KEY_JUNK_CLEAN_PAGE", MmkvStore2.getInt("KEY_JUNK_CLEAN_PAGE", 0) + 1)
    }

}
