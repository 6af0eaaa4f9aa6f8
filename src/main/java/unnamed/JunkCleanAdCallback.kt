/*
 * Drives the fl_ad_bottom container of a NewJunkCleanLottieView from ad callbacks. On load it
 * empties the container and passes the view's context to adWorker. On show it animates the
 * container in. On close it hides the container but keeps its layout space. Click and failure
 * callbacks are empty and skip the AdCallbackAdapter versions, while the video and reward
 * callbacks only call super.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView

class JunkCleanAdCallback(val junkCleanView: NewJunkCleanLottieView) : AdCallbackAdapter() {


    override fun onAdShowed() {
        super.onAdShowed()
        junkCleanView.findViewById<FrameLayout>(R.id.fl_ad_bottom).apply {
            animateShow()
        }
    }

    override fun onAdClicked() {
    }


    override fun onAdClosed() {
        super.onAdClosed()
        junkCleanView.findViewById<FrameLayout>(R.id.fl_ad_bottom).apply {
            visibility = View.INVISIBLE
        }
    }

    override fun onAdFailed(msg: String) {

    }

    override fun onAdLoaded() {
        if (junkCleanView.findViewById<FrameLayout>(R.id.fl_ad_bottom) != null) {
            junkCleanView.findViewById<FrameLayout>(R.id.fl_ad_bottom).removeAllViews()
        }
        // The cast throws ClassCastException if the view's context is not an Activity itself, such
        // as a ContextThemeWrapper.
        val activity = junkCleanView.context as Activity
        junkCleanView.adWorker?.oO0O0O0(junkCleanView.context as Activity)
    }

    override fun onAdShowFailed() {

    }


    override fun onVideoFinish() {
        super.onVideoFinish()
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()


    }


    override fun onRewardFinish() {
        super.onRewardFinish()

    }

    override fun onStimulateSuccess() {
        super.onStimulateSuccess()
    }
}
