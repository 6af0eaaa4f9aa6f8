/*
 * Drives an ImageFolderActivity's adContainer from ad callbacks: loading empties and shows it,
 * then hands the activity to adWorker; showing calls applyShowEffect; closing hides it. Failures
 * and clicks do nothing.
 */
package unnamed

import android.view.View
import com.noah.filemanager.activity.ImageFolderActivity

class ImageFolderAdListener(val activity: ImageFolderActivity) : AdCallbackBase() {
    override fun onAdLoaded() {
        activity.binding.adContainer?.removeAllViews()
        activity.binding.adContainer.visibility = View.VISIBLE
        // Skipped when adWorker is null.
        activity.adWorker?.oO0O0O0(activity)
    }

    override fun onAdFailed(adFailedMsg: String) {

    }

    override fun onAdClicked() {

    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.binding.adContainer?.applyShowEffect()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.binding.adContainer.visibility = View.GONE
    }

    override fun onAdShowFailed() {

    }
}
