/*
 * Copies each frame's animated value, as text, into the software label cached by the given
 * BoostingView.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView

import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.view.BoostingView

class AnimatedValueListener(@JvmField val view: BoostingView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (view.getCachedView(R.id.tv_software) as TextView).text = "${animation.animatedValue}"
    }
}
