/*
 * Stops the finish view's animation if that view can be found, then runs the given onFinish
 * action.
 */
package unnamed

import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.view.AnimationFinishView

/**
 * 停止完成动画后执行回调
 */
class LottieFinishRunnable constructor(private val view: AnimationFinishView, private val onFinish: () -> Unit) : Runnable {
    override fun run() {
        val lottie = view.findCachedViewById(R.id.lottieview_finish) as SecurityLottieAnimationView?
        if (lottie != null) {
            lottie.cancelAnimation()
        }
        // Runs even when the animation view is missing, so onFinish is reached on every call.
        onFinish()
    }

}
