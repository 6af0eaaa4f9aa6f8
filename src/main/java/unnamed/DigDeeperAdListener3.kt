/*
 * Drives the flContainer in DigDeeperActivity's binding from ad callbacks: loading clears and
 * shows it, showing animates it and closing hides it, while click and failure callbacks do
 * nothing.
 */
package unnamed

import android.view.View
import com.defianttech.activity.DigDeeperActivity
import com.defianttech.diskdiggerpro.databinding.ActivityBigDeeperLayoutBinding

class DigDeeperAdListener3(@JvmField val activity: DigDeeperActivity) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        ((activity.binding) as ActivityBigDeeperLayoutBinding).flContainer?.removeAllViews()
        ((activity.binding) as ActivityBigDeeperLayoutBinding).flContainer.visibility = View.VISIBLE
        // Runs only after the container has been emptied and made visible; nothing happens here
        // when adWorker is null.
        activity.adWorker?.oO0O0O0(activity)
    }

    override fun onAdClicked() {

    }

    override fun onAdFailed(errorMsg: String) {

    }

    override fun onAdShowFailed() {

    }

    override fun onAdShowed() {
        super.onAdShowed()
        ((activity.binding) as ActivityBigDeeperLayoutBinding).flContainer?.let { Checks.animateView(it) }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        ((activity.binding) as ActivityBigDeeperLayoutBinding).flContainer.visibility = View.GONE
    }
}
