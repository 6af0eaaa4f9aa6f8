/*
 * Runnable for the power-saving animation view, acting only when the view's context is a
 * NewPowerSavingActivity. In review mode or for VIP users it goes straight to the result page.
 * Otherwise it creates the activity's scanAdWorker once and starts loading it. Any other context
 * makes it a no-op.
 */
package unnamed

import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

class PowerSavingAdRunnable(
    @JvmField val view: NewPowerSavingLottieView
) : Runnable {
    
    override fun run() {
        if (view.context is NewPowerSavingActivity) {
            val activity = view.context as NewPowerSavingActivity
            val newPowerSavingActivity = activity
            if (AppPrefs.isReviewMode(newPowerSavingActivity) || CommonUtils.isVip()) {
                activity.showResultPage()
            } else if (AppPrefs.isReviewMode(CommonApp.getInstance().getApplication()) || CommonUtils.isVip()) {
                // Skip
            } else if (activity.scanAdWorker == null) {
                val sceneAdRequestBanner = StringHelper2.createBannerParams(null)
                val sceneAdRequest = SceneAdRequest(AdFlags.scene)
                val scanAdWorker = AdWorker(activity, sceneAdRequest, sceneAdRequestBanner, PowerSavingAdListener2(activity))
                
                activity.scanAdWorker = scanAdWorker
                
                scanAdWorker.restartLoad()
                // trackMGet is called through the stored field after restartLoad.
                activity.scanAdWorker?.trackMGet()
            }
        }
    }
}
