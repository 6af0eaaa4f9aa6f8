/*
 * Reacts to each JunkScanState. It resets the top banner, splits the size text into a non-letter
 * number part and a letter unit part, and passes both with the status to the fragment's
 * topScanHandler. For any status other than 1, it sets the banner's VIP mode, starts its animation
 * and shows the finger guide once, controlled by a stored flag. The state is saved on the fragment
 * last.
 */
package unnamed

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.Utils
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.home.R
import com.lorvaria.home.fragment.HomeFragment
import com.lorvaria.home.widget.HomeBanner

class HomeTopScanObserver
constructor(@JvmField val homeFragment: HomeFragment) :
    Observer<JunkScanState> {

    override fun onChanged(data: JunkScanState) {
        homeFragment.view?.findViewById<HomeBanner>(R.id.hb_home_top)?.reset()
        // Null or empty size text becomes an empty string, so both parts are empty.
        val str = data.sizeText.let { if (TextUtils.isEmpty(it)) "" else it!! }
        val val1 = str.replace("[A-Za-z]".toRegex(), "")
        // Removes the number part from the text, so "12.5MB" gives val1 "12.5" and val2 "MB".
        val val2 = str.replace(val1, "")
        homeFragment.topScanHandler.onScanResult(data.status, val1, val2)
        if (data.status != 1) {
            homeFragment.view?.findViewById<HomeBanner>(R.id.hb_home_top)
                ?.setVipMode(!homeFragment.userSession().isVip())
            homeFragment.view?.findViewById<HomeBanner>(R.id.hb_home_top)?.startAnimation()
            Utils.getApp()
            //首次展示手指引导动画
            if (MmkvStore.getBoolean(
                    "KEY_HAS_SHOWN_HOME_FINGER_ANIMATION",
                    true
                )
            ) {
                homeFragment.view?.findViewById<SecurityLottieAnimationView>(R.id.lav_finger)
                    ?.visibility = View.VISIBLE
                homeFragment.view?.findViewById<SecurityLottieAnimationView>(R.id.lav_finger)
                    ?.playAnimation()
                homeFragment.context
                MmkvStore.kv.encode(
                    "KEY_HAS_SHOWN_HOME_FINGER_ANIMATION",
                    false
                )
                EventTracker2.trackEvent(
                    "app_activity",
                    "activity_name",
                    "新手引导",
                    "activity_state",
                    "手指引导展示"
                )
            } else {
                homeFragment.view?.findViewById<SecurityLottieAnimationView>(R.id.lav_finger)
                    ?.visibility = View.GONE
                homeFragment.view?.findViewById<SecurityLottieAnimationView>(R.id.lav_finger)
                    ?.cancelAnimation()
            }
        }
        // This is saved even when the fragment has no view, because every UI step above uses safe
        // calls.
        homeFragment.topScanData = data
    }
}
