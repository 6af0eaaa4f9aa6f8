/*
 * Shows the home feed ad container when an ad loads and asks the ad worker to preload for the
 * activity; hides the container when the ad closes.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.lorvaria.home.R
import com.lorvaria.home.fragment.HomeFragment

class HomeFeedAdListener(val fragment: HomeFragment) : AdCallbackAdapter() {

    override fun onAdClosed() {
        super.onAdClosed()
        // The safe calls skip the change when the fragment has no view, and the loaded path does
        // the same when it has no activity.
        fragment.view?.findViewById<FrameLayout>(R.id.fl_home_feed_ad)?.visibility =
                View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        fragment.activity?.let {
            it.findViewById<FrameLayout>(R.id.fl_home_feed_ad)?.visibility = View.VISIBLE
            fragment.adWorker?.preloadForActivity(it)
        }
    }
}
