/*
 * When the animation ends, this waits one second through AppUtils2.postDelayed and then runs
 * OptimizeAnimationTask for the activity. Cancel, repeat and start are ignored.
 */
package unnamed

import android.animation.Animator
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity

class AntivirusAnimationListener(val activity: NewAntivirusActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        AppUtils2.postDelayed(OptimizeAnimationTask(activity), 1000L)
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
