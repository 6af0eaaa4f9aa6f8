/*
 * Ad callback for the antivirus screen that drives the fl_ad container. On load it clears and
 * shows the container and preloads the activity's ad worker. On show it animates the container in,
 * and on close it hides it. The other callbacks do nothing beyond the base adapter.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity

class AntivirusAdListener(@JvmField val activity: NewAntivirusActivity) : AdCallbackAdapter() {
    
    override fun onAdLoaded() {
        // Existing child views are removed so a newly loaded ad does not stack on top of an
        // earlier one.
        if (activity.findViewById<View>(R.id.fl_ad) != null) {
            (activity.findViewById<View>(R.id.fl_ad) as FrameLayout?)!!.removeAllViews()
        }
        activity.findViewById<View>(R.id.fl_ad).visibility = View.VISIBLE
        activity.mAdWorker?.preloadForActivity(activity)
    }

    override fun onAdShowFailed() {}

    override fun onAdShowed() {
        super.onAdShowed()
        Checks.animateIn(activity.findViewById<View>(R.id.fl_ad))
    }

    override fun onAdFailed(msg: String) {}

    override fun onAdClicked() {}

    override fun onRewardFinish() {
        super.onRewardFinish()
    }

    override fun onStimulateSuccess() {
        super.onStimulateSuccess()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.findViewById<View>(R.id.fl_ad).visibility = View.GONE
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()
    }
}
