/*
 * Animator listener that acts only when an animation ends: it stops the end-ball Lottie view found
 * under the held view. After a 500 ms delay on the main thread, it runs an
 * AntivirusOptimizeRunnable built from the finish callback and the optimize view. Start, cancel
 * and repeat events do nothing.
 */
package unnamed

import android.animation.Animator
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusOptimizeView

class AntivirusAnimatorListener(
    val lottieView: SecurityLottieAnimationView,
    val onFinished: () -> Unit,
    val optimizeView: NewAntivirusOptimizeView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        // The ball is looked up by id under lottieView itself, so that view must contain it; a
        // null lookup would throw here.
        lottieView.findViewById<SecurityLottieAnimationView>(R.id.lv_view_antivirus_end_ball).cancelAnimation()

        AppUtils2.runOnMainDelayed(AntivirusOptimizeRunnable(onFinished, optimizeView), 500L)
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }
}
