/*
 * Reacts to the end of the antivirus optimize animation by switching the optimize view to its
 * finished state. It hides the count-up view, the progress bar and the optimize animation. It
 * shows the end text and the end-ball animation, and chains a further listener on that ball. The
 * start, cancel and repeat callbacks do nothing.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout

import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusOptimizeView
import com.lorvaria.cleaner.module.home.newfunction.view.BottomProgressView
import com.lorvaria.cleaner.module.home.newfunction.view.CountIncView

/**
 * 动画监听器
 * @param lottieView 动画view
 * @param optimizeView 优化view
 * @param gotoResultPage 跳转到扫描结果
 */
class AntivirusAnimatorListener2(
    private val lottieView: SecurityLottieAnimationView,
    private val optimizeView: NewAntivirusOptimizeView,
    private val gotoResultPage: () -> VoidResult
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    /**
     * The end-ball listener is given gotoResultPage and the optimize view, so moving on to the
     * result page is left to the next animation in the chain.
     */
    override fun onAnimationEnd(animation: Animator?) {
        lottieView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_antivirus_optimize).cancelAnimation()
        (optimizeView.findCachedViewById(R.id.view_count_inc) as CountIncView).visibility = View.GONE
        (optimizeView.findCachedViewById(R.id.ll_antivirus_end_text) as LinearLayout).visibility = View.VISIBLE
        val endLottieView = optimizeView.findCachedViewById(R.id.lv_view_antivirus_end_ball) as SecurityLottieAnimationView
        endLottieView.visibility = View.VISIBLE
        endLottieView.playAnimation()
        // The listener is attached after playAnimation on the same thread, so it is already in
        // place before the ball animation can finish.
        endLottieView.addAnimatorListener(AntivirusAnimatorListener(endLottieView, gotoResultPage, optimizeView))
        (optimizeView.findCachedViewById(R.id.lv_new_antivirus_optimize) as SecurityLottieAnimationView).visibility = View.GONE
        (optimizeView.findCachedViewById(R.id.bpv_antivirus_optimize) as BottomProgressView).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
