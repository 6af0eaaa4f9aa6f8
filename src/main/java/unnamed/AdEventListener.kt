/*
 * Banner listener for the auto result page.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity

/** The banner of the auto clean / boost result page: shown in its container once loaded, hidden when closed. */
class AdEventListener(private val activity: AutoFuncationResultActivity) : AdCallbackAdapter() {

    override fun onAdLoaded() {
        // Old views are cleared and the container is shown before adWorker's oO0O0O0 gets the
        // activity; with no adWorker, the container is shown empty.
        activity.binding.flAdContainer.removeAllViews()
        activity.binding.flAdContainer.visibility = View.VISIBLE
        activity.adWorker?.oO0O0O0(activity)
    }

    override fun onAdClosed() {
        activity.binding.flAdContainer.visibility = View.GONE
    }
}
