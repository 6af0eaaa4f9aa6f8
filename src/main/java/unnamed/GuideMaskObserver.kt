/*
 * Observer that reacts only to true and logs a mask event. If the home guide view is visible, it
 * sets the flag on every rect and bitmap entry of that view's FerModeOutView and redraws it. It
 * also stores a true marker in MMKV.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.home.HomeActivity
import com.lorvaria.cleaner.view.guideview.FerModeOutView

open class GuideMaskObserver(val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(hasShow: Boolean) {
        if (hasShow) {
            EventTracker.trackEvent("Mask", "activity_state", "\u906e\u7f69\u5c55\u793a")
            val guideMaskView = activity.homeStartGuideView
            if (guideMaskView != null && guideMaskView.visibility == View.VISIBLE) {
                val ferModeOutView =
                guideMaskView.findCachedView(R.id.fer_mode_out_view) as FerModeOutView?
                ferModeOutView?.let {
                    // Each entry is a pair whose second value holds the flag; the invalidate below
                    // redraws the view with the new flags.
                    for (rectBool in it.rectList) {
                        rectBool.second.flag = true
                    }
                    for (dotBool in it.bitmapList) {
                        dotBool.second.flag = true
                    }
                    it.invalidate()
                }
                // Written only when the guide view is visible, so a hidden guide leaves the marker
                // unset.
                MmkvStore2.kv.encode("KEY_SHOW_HOME_GUIDE_MASKasdasd", true)
            }
        }
    }

}
