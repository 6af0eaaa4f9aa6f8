/*
 * Adapter for ad callbacks tied to an activity and a SlotHolder listener. Each override only
 * checks that listener is non-null, throwing NullPointerException if it is null. onAdClosed and
 * onVideoFinish run the base class handling first.
 */
package unnamed

import android.app.Activity
import java.util.Objects

class ActivityAdListener(
    private val activity: Activity,
    private val listener: SlotHolder
) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        // Once the activity is destroyed, a late load callback returns here without touching the
        // listener.
        if (activity.isDestroyed) return
        Objects.requireNonNull(listener)
        Objects.requireNonNull(listener)
        Objects.requireNonNull(listener)
    }

    override fun onAdFailed(msg: String) {
        Objects.requireNonNull(listener)
        Objects.requireNonNull(listener)
    }

    override fun onAdShowFailed() {
        Objects.requireNonNull(listener)
        Objects.requireNonNull(listener)
    }

    override fun onAdClicked() {
        Objects.requireNonNull(listener)
        Objects.requireNonNull(listener)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        Objects.requireNonNull(listener)
        Objects.requireNonNull(listener)
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        Objects.requireNonNull(listener)
        Objects.requireNonNull(listener)
    }
}
