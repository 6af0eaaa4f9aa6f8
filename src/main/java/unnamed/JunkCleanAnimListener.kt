/*
 * When the cleaning animation ends, swaps the cleaning views for the finished state. It hides the
 * freed-size text and cleaning animation, shows the success layout and finish animation, then
 * schedules the result step one second later. isFinishShown guards the swap, so it runs once per
 * view even if the animation ends again.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView

class JunkCleanAnimListener(val view: NewJunkCleanLottieView): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        if (!view.isFinishShown) {
            // Set before any view work, so a repeated end callback also skips scheduling a second
            // result runnable.
            view.isFinishShown = true

            //hide the cleaning views
            val groupTvFreeSize = view.findCachedViewById(R.id.group_tv_free_size) as TextView
            val groupTvUnit = view.findCachedViewById(R.id.group_tv_unit) as TextView
            val lottieView = view.findCachedViewById(R.id.lottie_view_junk_clean) as SecurityLottieAnimationView
            groupTvFreeSize.visibility = View.GONE
            groupTvUnit.visibility = View.GONE
            lottieView.visibility = View.GONE

            //show finish
            val llJunkCleanSuccess = view.findCachedViewById(R.id.ll_junk_clean_finished) as LinearLayout?
            llJunkCleanSuccess?.visibility = View.VISIBLE
            val lottieViewFinish =
                view.findCachedViewById(R.id.lottie_view_junk_clean_finish) as SecurityLottieAnimationView
            lottieViewFinish.visibility = View.VISIBLE
            // Restarts the finish animation only when it is not already running, so a playing one
            // is left alone.
            if (!lottieViewFinish.isAnimating) {
                lottieViewFinish.cancelAnimation()
                lottieViewFinish.setAnimation("lottie/newjunkclean/new_junk_clean_finish_ball.json")
                lottieViewFinish.playAnimation()
            }
            // Runs 1000 ms after the swap, letting the finish animation show before the result
            // step.
            Checks.runDelayed(JunkCleanResultRunnable(view), 1000L)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }
}
