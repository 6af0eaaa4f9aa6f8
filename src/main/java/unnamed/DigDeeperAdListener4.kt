/*
 * When an ad finishes loading, asks the activity's adWorker, if present, to preload for that
 * activity.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity

class DigDeeperAdListener4(private val activity: DigDeeperActivity) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        activity.adWorker?.preloadForActivity(activity)
    }
}
