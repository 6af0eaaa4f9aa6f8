/*
 * Creates three ad workers on a new SlotHolder and publishes that holder in adHolder, so anything
 * reading adHolder sees the latest set. The first and third workers get banner params built from
 * adContainer, and the second gets params built from null. Each worker gets its own listener that
 * is handed the holder. showAd never touches the workers; it only runs the task it is given.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

object AdLoaderManager {

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * Each loadAds call replaces this; before the first load it holds an empty SlotHolder.
     */
    var adHolder: SlotHolder = SlotHolder()

    fun loadAds(activity: Activity, adContainer: ViewGroup) {
        val holder = SlotHolder()
        // Published before the slots are filled, so adHolder already points at the new holder
        // while the workers are being built.
        adHolder = holder
        val firstId = StringDecoder.decode("")
        if (holder.firstSlot == null) {
            holder.firstSlot = BaseVideoAdWorker(
                activity,
                firstId,
                StringHelper2.createBannerParams(adContainer),
                AdContainerListener(activity, holder, adContainer)
            )
        }
        val secondId = StringDecoder.decode("")
        if (holder.secondSlot == null) {
            holder.secondSlot = BaseVideoAdWorker(
                activity,
                secondId,
                StringHelper2.createBannerParams(null),
                ActivityAdListener2(activity, holder)
            )
        }
        val thirdId = StringDecoder.decode("")
        if (holder.thirdSlot == null) {
            holder.thirdSlot = BaseVideoAdWorker(
                activity,
                thirdId,
                StringHelper2.createBannerParams(adContainer),
                ActivityAdListener(activity, holder)
            )
        }
    }

    /**
     * fallbackTask must not be null; the !! throws NullPointerException in either branch.
     */
    fun showAd(activity: Activity, adContainer: ViewGroup, fallbackTask: Task?, taskTag: String) {
        // Both paths run the fallback task directly.
        val reviewEnabled = AppPrefs.isReviewMode(activity.application)
        if (reviewEnabled) {
            fallbackTask!!.run()
        } else {
            fallbackTask!!.run()
        }
    }
}
