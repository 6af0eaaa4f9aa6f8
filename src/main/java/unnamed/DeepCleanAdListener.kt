/*
 * Ad callback for the deep-clean result. On load it clears the container and passes the activity
 * to the result view's ad worker; on show it plays the container's show animation.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView

class DeepCleanAdListener(
    val adContainer: FrameLayout,
    val resultView: DeepCleanResultView,
    val activity: Activity
) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        adContainer.removeAllViews()
        // Nothing happens if the result view has no ad worker yet.
        resultView.adWorker?.oO0O0O0(activity)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        if (adContainer != null) {
            AppUtils2.playShowAnimation(adContainer)
        }
    }
}
