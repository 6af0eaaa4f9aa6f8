/*
 * Animator update listener that shows each animated value as split size text in the count view,
 * caching the view lookup between frames.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.view.CountIncView

/**
 * Function: 数字上涨动画
 */
class CountIncUpdateListener(val view: CountIncView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.getAnimatedValue() as Float
        // The float is truncated to a Long, and only the first returned text is displayed.
        val sizeTexts = FileUtils3.splitSizeWithScale(animatedValue.toLong(), 1)
        // Look the count view up in the view's cache first, then fall back to findViewById
        val viewCache = view.viewCache
        var countView = viewCache[R.id.tv_count_inc]
        if (countView == null) {
            countView = view.findViewById(R.id.tv_count_inc)
            // Only a found view is cached, so a miss is looked up again next frame.
            if (countView != null) {
                viewCache[R.id.tv_count_inc] = countView
            }
        }
        (countView as TextView).setText(sizeTexts[0])
    }
}
