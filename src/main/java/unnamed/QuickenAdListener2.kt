/*
 * Ad callbacks for the quicken screen. When an ad loads, the ad container is cleared and the ad
 * worker, if there is one, is given the activity. When the ad shows, the container is made
 * visible. Failures and clicks are ignored.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity

class QuickenAdListener2(private val activity: NewQuickenActivity) : AdCallbackBase() {

    override fun onAdShowed() {
        super.onAdShowed()


        AppUtils2.showView(activity.findViewById<View>(R.id.fl_ad_container) as FrameLayout)
    }


    override fun onAdFailed(msg: String) {

    }

    override fun onAdClicked() {

    }

    override fun onAdLoaded() {
        // 广告加载完成
        val mAdContainer = activity.findViewById<View>(R.id.fl_ad_container) as FrameLayout?
        mAdContainer?.removeAllViews()

        if (activity.adWorker != null) {
            activity.adWorker?.oO0O0O0(activity)
        }
    }

    override fun onAdShowFailed() {

    }

}
