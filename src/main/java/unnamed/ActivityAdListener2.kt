/*
 * Ad callback tied to an activity that reacts to no event itself: on load it returns early when
 * the activity is destroyed, reward finish and close defer to the adapter, and the other events do
 * nothing.
 */
package unnamed

import android.app.Activity

class ActivityAdListener2(val activity: Activity, val slotHolder: SlotHolder) :
    AdCallbackAdapter() {
    override fun onAdLoaded() {
        if (activity.isDestroyed) {
            return
        }
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
    }

    override fun onAdFailed(msg: String) {
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdClicked() {
    }

    override fun onAdShowFailed() {
    }
}
