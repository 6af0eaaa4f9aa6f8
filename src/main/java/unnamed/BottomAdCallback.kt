/*
 * Drives a bottom ad container. When the ad loads, the FrameLayout is emptied and the result
 * view's adWorker, if present, is called with the activity. When the ad is shown, the layout is
 * made visible.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView

class BottomAdCallback(@JvmField val adBottomLayout: FrameLayout, @JvmField val resultView: DeepCleanResultView, @JvmField val activity: Activity) : AdCallbackAdapter() {
    override fun onAdShowed() {
        super.onAdShowed()
        adBottomLayout.visible()
    }

    override fun onAdLoaded() {
        adBottomLayout.removeAllViews()
        resultView.adWorker?.oO0O0O0(activity)
    }
}
