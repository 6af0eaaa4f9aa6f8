/*
 * Shows and hides the ad container of a MimeTypesActivity: a load clears and reveals it and
 * preloads through adWorker, a show animates it in, and a close hides it; clicks and failures are
 * ignored.
 */
package unnamed

import android.view.View
import com.noah.filemanager.activity.MimeTypesActivity

class AdCloseListener(
    private val activity: MimeTypesActivity
) : AdCallbackAdapter() {

    override fun onAdClosed() {
        super.onAdClosed()
        activity.binding.adContainer.visibility = View.GONE
    }

    override fun onAdLoaded() {
        activity.binding.adContainer.also {
            it.removeAllViews()
            it.visibility = View.VISIBLE
        }
        activity.adWorker?.preloadForActivity(activity)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.binding.adContainer.animateShow()
    }

    override fun onAdClicked() {}
    override fun onAdShowFailed() {}
    override fun onAdFailed(msg: String) {}
}
