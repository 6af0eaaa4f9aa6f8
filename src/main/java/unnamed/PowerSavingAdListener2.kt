/*
 * Ad callbacks for NewPowerSavingActivity's scan ad. A close, a load failure or a show failure
 * each destroys the scan ad and shows the result page, so every ending leads to the results. A
 * successful load instead preloads the ad worker and reports a clean-result event, and clicks are
 * ignored.
 */
package unnamed

import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity
import com.xm.ark.adcore.core.AdWorker
import org.json.JSONException
import org.json.JSONObject

class PowerSavingAdListener2(val activity: NewPowerSavingActivity) : AdCallbackBase() {
    override fun onAdClicked() {

    }

    override fun onAdClosed() {
        super.onAdClosed()

        NewPowerSavingActivity.destroyScanAd(activity)

        activity.showResultPage()
    }

    override fun onAdFailed(msg: String) {
        NewPowerSavingActivity.destroyScanAd(activity)

        activity.showResultPage()
    }

    override fun onAdLoaded() {
        if (!activity.exitRequested) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("clean_ram", "")
                jsonObject.put("clean_resule", "")
                jsonObject.put("clean_time", "")
                jsonObject.put("clean_type", "强力省电")
                jsonObject.put("doing_state", "清理完成后开始视频")
                jsonObject.put("open_entrance", StatEventReporter.defaultPageTitle)
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
        }
        val scanAdWorker: AdWorker? = activity.scanAdWorker
        // scanAdWorker may be null; the preload is then skipped, but the report below still runs.
        if (scanAdWorker != null) {
            scanAdWorker.preloadForActivity(activity)
        }
        // The report is sent on every load, whatever exitRequested is, with the power-saving
        // label, the activity's fromPage and a value of 2000L.
        StatEventReporter.reportCleanResult("强力省电", activity.fromPage, "开始视频", 2000L)

    }

    override fun onAdShowFailed() {
        NewPowerSavingActivity.destroyScanAd(activity)

        activity.showResultPage()
    }
}
