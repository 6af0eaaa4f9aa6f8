/*
 * Ad callbacks for the short video screen that record progress in the activity's adState and
 * adShowed fields. A load that arrives while pendingShowAd is set shows the ad at once and clears
 * the flag. Show failures, load failures and closing hand off to handleAdEnd. Video finish and
 * close both call checkAdResult.
 */
package unnamed

import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

class ShortVideoAdListener2(val activity: ShortVideoCleanActivity) : AdCallbackAdapter() {

    override fun onAdLoaded() {
        activity.apply {
            // 101：广告已加载
            adState = 101
            if (pendingShowAd) {
                adWorker?.oO0O0O0(activity)
                pendingShowAd = false
            }
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.adShowed = true
    }
    override fun onAdClicked() {
    }

    override fun onAdShowFailed() {
        ShortVideoCleanActivity.handleAdEnd(activity)
    }

    override fun onAdFailed(msg: String) {
        ShortVideoCleanActivity.handleAdEnd(activity)
    }

    override fun onVideoFinish() {
        // 103：视频播放完成
        activity.adState = 103
        activity.checkAdResult()
        super.onVideoFinish()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        ShortVideoCleanActivity.handleAdEnd(activity)
        activity.checkAdResult()
    }
}
