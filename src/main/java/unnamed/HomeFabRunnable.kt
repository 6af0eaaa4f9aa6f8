/*
 * Shows or hides the ivZfbVip image in the home fragment's view according to a global flag, and
 * tracks a page view event only when the image is shown.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.lorvaria.home.R
import com.lorvaria.home.fragment.HomeFragment

class HomeFabRunnable(
    private val fragment: HomeFragment
) : Runnable {
    override fun run() {
        val target = fragment
        // Both branches do nothing through safe calls if the fragment has no view yet or the image
        // is absent.
        if (AdFlags.hideZfbVip) {
            target.view?.findViewById<ImageView>(R.id.ivZfbVip)
                ?.visibility = View.GONE
        } else {
            target.view?.findViewById<ImageView>(R.id.ivZfbVip)
                ?.visibility = View.VISIBLE
            EventTracker2.trackEvent("page_view", "page_name", "商品1分钱_展示")
        }
    }
}
