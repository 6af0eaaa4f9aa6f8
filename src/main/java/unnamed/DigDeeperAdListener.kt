/*
 * When an ad loads, it asks the activity's ad worker, if one is set, to preload for that activity.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity

class DigDeeperAdListener(private val activity: DigDeeperActivity) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        activity.adWorker?.preloadForActivity(activity)
    }
}
