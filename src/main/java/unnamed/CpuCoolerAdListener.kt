/*
 * Ad callback for the CPU cooler screen that drives the activity's fl_ad container. On load it
 * clears the container, shows it and preloads through the activity's adWorker; on show it calls
 * checkSelfStart on the container; on close it hides it. The remaining callbacks defer to the
 * adapter or do nothing.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity

/**
 * 功能描述：CPU降温页广告回调
 */
class CpuCoolerAdListener : AdCallbackAdapter {

    val activity: NewCpuCoolerActivity

    constructor(activity: NewCpuCoolerActivity) {
        this.activity = activity
    }

    override fun onAdLoaded() {
        // Old views are cleared first so each loaded ad starts from an empty container before it
        // becomes visible.
        if (activity.findViewById<FrameLayout>(R.id.fl_ad) != null) {
            activity.findViewById<FrameLayout>(R.id.fl_ad).removeAllViews();
        }
        activity.findViewById<FrameLayout>(R.id.fl_ad).visibility = View.VISIBLE
        // adWorker is nullable, so the preload is skipped when the activity has none.
        activity.adWorker?.preloadForActivity(activity)
    }

    override fun onStimulateSuccess() {
        super.onStimulateSuccess()
    }

    override fun onAdClicked() {

    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.findViewById<FrameLayout>(R.id.fl_ad).checkSelfStart()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.findViewById<FrameLayout>(R.id.fl_ad).visibility = View.GONE
    }

    override fun onSkippedVideo() {
        super.onSkippedVideo()
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
    }

    override fun onAdFailed(msg: String) {

    }

    override fun onAdShowFailed() {

    }


}
