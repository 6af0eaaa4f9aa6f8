/*
 * Sets the view's width to randomNumber/maxNumber of its measured width.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.data.CleanBoostBean

class ViewWidthUpdater(val view: View, val item: CleanBoostBean) : Runnable {
    override fun run() {
        val lp = view.layoutParams
        // The division truncates first: 305px with max 10 gives 30, then random 4 gives 120. A
        // maxNumber of zero throws.
        val width = view.measuredWidth / item.maxNumber
        lp.width = width * item.randomNumber
        view.layoutParams = lp
    }
}
