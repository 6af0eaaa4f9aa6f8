/*
 * Drives NewCpuCoolerActivity from ad events. A loaded ad is passed on to adWorker's oO0O0O0, and
 * each close or failure clears the ad state and opens the result page.
 */
package unnamed

import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity

class NewCpuCoolerAdListener(
    private val activity: NewCpuCoolerActivity
) : AdCallbackBase() {

    override fun onAdLoaded() {
        activity.adWorker?.oO0O0O0(activity)
    }

    override fun onAdShowFailed() {
        NewCpuCoolerActivity.clearAdState(activity)
        activity.openResultPage()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewCpuCoolerActivity.clearAdState(activity)
        activity.openResultPage()
    }

    override fun onAdFailed(msg: String) {
        NewCpuCoolerActivity.clearAdState(activity)
        activity.openResultPage()
        // Load failures also log the error message under appStartLog.
        EventTracker3.trackEvent("appStartLog", msg)
    }
}
