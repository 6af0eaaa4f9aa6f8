/*
 * Ad callbacks for the short-video clean screen. On load it clears the container, shows it and has
 * the ad worker display the ad. On show, load failure or show failure it sets adFinished and calls
 * checkAndFinish to let the screen decide whether to close. The remaining callbacks only defer to
 * the base adapter.
 */
package unnamed

import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

// ShortVideoCleanActivity 的广告回调
class ShortVideoAdListener(val activity: ShortVideoCleanActivity) : AdCallbackAdapter() {

    override fun onAdShowed() {
        super.onAdShowed()
        // The container is animated only when it exists.
        this@ShortVideoAdListener.activity.adContainer?.let { container ->
            Checks.animateView(container)
        }

        activity.adFinished = true
        ShortVideoCleanActivity.checkAndFinish(activity)
    }

    override fun onAdLoaded() {
        // 广告加载成功
        this@ShortVideoAdListener.activity.adContainer?.removeAllViews()
        CommonUtils.showView(this@ShortVideoAdListener.activity.adContainer)
        this@ShortVideoAdListener.activity.adWorker?.oO0O0O0(this@ShortVideoAdListener.activity)
    }

    override fun onAdFailed(msg: String) {
        // 广告加载失败
        this@ShortVideoAdListener.activity.adFinished = true
        ShortVideoCleanActivity.checkAndFinish(activity)
    }

    override fun onAdShowFailed() {
        // 广告展示失败
        this@ShortVideoAdListener.activity.adFinished = true
        ShortVideoCleanActivity.checkAndFinish(activity)
    }

    override fun onAdClicked() {
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()
    }

    override fun onStimulateSuccess() {
        super.onStimulateSuccess()
    }

}
