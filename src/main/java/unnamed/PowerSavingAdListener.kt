/*
 * Drives the power saving screen's fl_ad container from ad callbacks. A loaded ad clears the
 * frame, makes it visible and passes the activity to the banner worker's oO0O0O0. A shown ad marks
 * the frame visible through Checks, and a closed ad hides it. Failure, click and show-failure
 * callbacks do nothing, so the container keeps whatever state it had.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity

class PowerSavingAdListener(private val activity: NewPowerSavingActivity) :
    AdCallbackAdapter() {

    override fun onAdShowFailed() {

    }

    override fun onAdLoaded() {
        activity.findViewById<FrameLayout>(R.id.fl_ad)?.removeAllViews()
        activity.findViewById<FrameLayout>(R.id.fl_ad).visibility = View.VISIBLE
        activity.bannerAdWorker?.oO0O0O0(activity)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.findViewById<FrameLayout>(R.id.fl_ad).visibility = View.GONE
    }

    override fun onAdClicked() {

    }

    override fun onAdShowed() {
        super.onAdShowed()
        Checks.visibilityVisible(activity.findViewById<FrameLayout>(R.id.fl_ad))
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()
    }

    override fun onStimulateSuccess() {
        super.onStimulateSuccess()

    }

    override fun onRewardFinish() {
        super.onRewardFinish()
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
    }

    override fun onAdFailed(errMsg: String) {

    }
}
