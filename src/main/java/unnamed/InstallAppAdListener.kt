/*
 * Links ad events to InstallAppActivity's ad container. A load clears the container, shows it and
 * triggers a preload; a shown ad runs Checks.animateView on it; a closed ad hides it.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.appmanager.activity.InstallAppActivity

class InstallAppAdListener(
    val activity: InstallAppActivity
) : AdCallbackAdapter() {
    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.binding.adContainer.visibility = View.GONE

    }

    override fun onAdFailed(msg: String) {
    }


    override fun onAdLoaded() {
        // Old views are removed before the container becomes visible, so a new ad does not stack
        // on top of the last one.
        activity.binding.adContainer?.removeAllViews()
        activity.binding.adContainer.visibility = View.VISIBLE
        activity.adWorker?.preloadForActivity(activity)


    }


    override fun onAdShowFailed() {

    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.binding.adContainer?.let {
            Checks.animateView(it)
        }

    }
}
