/*
 * Reacts to ad lifecycle callbacks for PreviewActivity. A loaded ad is preloaded for the activity,
 * and a shown ad shows the tip and schedules PreviewAdLoader one second later. Each failure, show
 * failure or close refreshes the export state and stores the current time in milliseconds under
 * KEY_EXPORT_IMG_TIME.
 */
package unnamed

import com.defianttech.activity.PreviewActivity
import com.xm.ark.adcore.core.bean.ErrorInfo

class PreviewAdListener(val activity: PreviewActivity) : AdCallbackBase() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.adWorker?.preloadForActivity(activity)
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        activity.refreshExportState()
        SpTable("sp_table_config")
        MmkvStore.kv.encode("KEY_EXPORT_IMG_TIME", System.currentTimeMillis())
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.adTipView?.showTip()
        // PreviewAdLoader is posted through the tvShowInfo view, so it runs from that view's
        // message queue.
        activity.binding.tvShowInfo.postDelayed(PreviewAdLoader(activity), 1000L)
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        activity.refreshExportState()
        SpTable("sp_table_config")
        MmkvStore.kv.encode("KEY_EXPORT_IMG_TIME", System.currentTimeMillis())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.refreshExportState()
        SpTable("sp_table_config")
        MmkvStore.kv.encode("KEY_EXPORT_IMG_TIME", System.currentTimeMillis())
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        activity.refreshExportState()
        SpTable("sp_table_config")
        MmkvStore.kv.encode("KEY_EXPORT_IMG_TIME", System.currentTimeMillis())
    }
}
