/*
 * Animator listener that runs the given callback when an animation ends. It then cancels the
 * Lottie animation found in the antivirus scan view. Start, cancel and repeat events do nothing.
 */
package unnamed

import android.animation.Animator
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusScanView

class ScanAnimationListener(private val onEnd : () -> Unit, private val view : NewAntivirusScanView) : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        // The callback runs before the Lottie view is cancelled.
        onEnd()
        (view.findCachedViewById(R.id.lv_antivirus_scan) as SecurityLottieAnimationView).cancelAnimation()
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

}
