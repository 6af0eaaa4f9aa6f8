/*
 * Animator update listener that copies each animated value into the speed test view's percent,
 * clamps negatives to 0, logs it, redraws and saves it as mLastPercent.
 */
package unnamed

import android.animation.ValueAnimator
import com.lorvaria.cleaner.module.home.speed.SpeedTestView

class SpeedTestAnimatorListener(val speedView: SpeedTestView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        speedView.apply {
            // The animator has to produce Float values, or this cast throws.
            percent = animation.animatedValue as Float
            if (percent < 0) {
                percent = 0f
            }
            DebugLog.log("this@SpeedTestView.percent：$percent")
            invalidate()
            mLastPercent = percent
        }
    }
}
