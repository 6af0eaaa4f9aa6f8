/*
 * Once the ad has loaded, it calls the preview activity's adWorker2 preloadForActivity with the
 * given activity, and does nothing while adWorker2 is null.
 */
package unnamed

import android.app.Activity
import com.defianttech.activity.PreviewActivity

/** Shows the preview page's ad in the top activity once it has loaded. */
class AdLoadCallback(private val previewActivity: PreviewActivity, private val activity: Activity) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        previewActivity.adWorker2?.preloadForActivity(activity)
    }
}
