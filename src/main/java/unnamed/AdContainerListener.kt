package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * Ad callbacks for an ad shown inside [container]; clears the container when the ad ends.
 */
class AdContainerListener(
    private val activity: Activity,
    private val holder: SlotHolder,
    private val container: ViewGroup
) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        if (activity.isDestroyed) {
            return
        }
    }

    override fun onAdShowFailed() {
    }

    override fun onAdFailed(msg: String) {
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        container.removeAllViews()
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        super.onAdClosed()
        holder.firstSlot?.ooOOooOo()
        container.removeAllViews()
    }
}
