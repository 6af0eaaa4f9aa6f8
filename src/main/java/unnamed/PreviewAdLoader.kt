/*
 * Runnable that loads an ad for the preview screen. It needs a top activity, does nothing in
 * review mode, and skips VIP users while the ads flag is on. The AdWorker is built once and stored
 * on PreviewActivity; each later run restarts loading on it and tracks the request.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.defianttech.activity.PreviewActivity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

class PreviewAdLoader(private val previewActivity: PreviewActivity) : Runnable {
    override fun run() {
        // The top activity, not previewActivity, hosts the AdWorker and its callback; if there is
        // none, nothing happens.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!AppPrefs.isReviewMode(previewActivity)) {
            // Ads are skipped only when the flag is on and the user is VIP together.
            if (AdFlags.adEnabled && ( AppServiceProvider.getInstance().getAppService().isVip()) ) {
                return
            }
            // A worker made by an earlier run is reused instead of being created again.
            if (previewActivity.adWorker2 == null) {
                previewActivity.adWorker2 = AdWorker(activity, SceneAdRequest("30019"), AdWorkerParams(), AdLoadCallback(previewActivity, activity))
            }
            (previewActivity.adWorker2)?.restartLoad()
            (previewActivity.adWorker2)?.trackMGet()
        }
    }
}
