/*
 * When the power-saving animation ends, posts PowerSavingAdRunnable for the same view after a
 * delay; start, cancel and repeat callbacks do nothing.
 */
package unnamed

import android.animation.Animator
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView

// NewPowerSavingLottieView
class PowerSavingAnimatorListener(val view: NewPowerSavingLottieView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator?) {
        // The delay is 1000 ms.
        Checks.postDelayed(PowerSavingAdRunnable(view), 1000L)
    }

    override fun onAnimationStart(animator: Animator?) {}
    override fun onAnimationCancel(animator: Animator?) {}
    override fun onAnimationRepeat(animator: Animator?) {}
}
