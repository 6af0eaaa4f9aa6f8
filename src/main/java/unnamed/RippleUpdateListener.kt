/*
 * Feeds each animation frame's value into the ripple view's progress, then invalidates the view so
 * it redraws.
 */
package unnamed

import android.animation.ValueAnimator
import com.lorvaria.cleaner.view.RippleView

class RippleUpdateListener(private val view: RippleView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A null value throws NullPointerException, and a non-Float value throws
        // ClassCastException.
        view.progress = (animation.animatedValue ?: throw NullPointerException(StringDecoder.decode(""))) as Float
        view.invalidate()
    }
}
