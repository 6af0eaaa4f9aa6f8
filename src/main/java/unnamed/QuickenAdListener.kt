/*
 * Drives the speed-up screen's ad flow. Once the ad loads, the video ad is shown and a persisted
 * page counter is bumped. After it shows, the show time is stored and an insert ad is scheduled
 * three seconds later. Every failure or close path hands control back to the activity through
 * handleAdFinished.
 */
package unnamed

import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.xm.ark.adcore.core.bean.ErrorInfo

class QuickenAdListener(val activity: NewQuickenActivity) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // videoAdWorker may be null; then nothing is shown, but the counter below still
        // increments.
        activity.videoAdWorker?.show(activity)
        // The counter reads 0 when the key is absent, so the first load stores 1.
        val page: Int = MmkvStore2.getInt("KEY_QUICKEN_PAGE", 0) + 1
        MmkvStore2.putInt("KEY_QUICKEN_PAGE", page)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        MmkvStore2.mmkv.encode("LAST_SHOW_AD_1826_TIME", System.currentTimeMillis())
        ThreadHelper.postDelayed(ShowInsertAdTask(activity), 3000)
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        activity.handleAdFinished()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.handleAdFinished()
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        activity.handleAdFinished()
    }

    /**
     * Unlike the other failure callbacks, this one also schedules the insert ad after 3000 ms.
     */
    override fun onAdShowFailed() {
        super.onAdShowFailed()
        activity.handleAdFinished()
        ThreadHelper.postDelayed(ShowInsertAdTask(activity), 3000)
    }
}
