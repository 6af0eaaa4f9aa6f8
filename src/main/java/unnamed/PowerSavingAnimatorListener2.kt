/*
 * Swaps views when the power-saving Lottie animation ends: the playing animation view is hidden,
 * and the result animation is shown and started along with the result layout. Start, repeat and
 * cancel have no handlers.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView

/**
 * 描述：设置动画监听事件
 */
class PowerSavingAnimatorListener2(
    val lottieView: SecurityLottieAnimationView,
    val lottieContainer: NewPowerSavingLottieView
) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        // findViewById also matches lottieView itself; if nothing has this id, setting visibility
        // on the null result throws.
        lottieView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie)
            .visibility = View.GONE

        // Each container view may be null and is then skipped on its own.
        lottieContainer.resultLottieView?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }

        lottieContainer.resultLayout?.apply {
            visibility = View.VISIBLE
        }
    }
}
