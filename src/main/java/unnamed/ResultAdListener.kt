/*
 * Ad callbacks for the short-video clean screen. Load and show failures set the activity's
 * adFailed flag and show a toast only in debug builds. A close or a click finishes the activity,
 * and the video and reward callbacks only forward to the base class.
 */
package unnamed

import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

class ResultAdListener(
    private val layout: FrameLayout,
    private val activity: ShortVideoCleanActivity
) : AdCallbackAdapter() {

    override fun onAdLoaded() {
        // Clears any earlier views from the layout once the ad has loaded.
        layout?.removeAllViews()
    }

    override fun onAdFailed(msg: String) {
        activity.adFailed = true
        if (DebugConfig.DEBUG) {
            ToastUtils.showShort("结果页返回插屏加载失败，msg:$msg", 0)
        }
    }

    override fun onAdShowFailed() {
        activity.adFailed = true
        if (DebugConfig.DEBUG) {
            ToastUtils.showShort("结果页返回插屏加载失败，", 0)
        }
    }

    override fun onAdShowed() {
        // ShowLayoutTask runs later from the layout's message queue, not inside this callback.
        layout.post(ShowLayoutTask(layout))
        super.onAdShowed()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Finishing comes after the base close handling, so that handling runs while the activity
        // is still alive.
        activity.finish()
    }

    override fun onAdClicked() {
        activity.finish()
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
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
