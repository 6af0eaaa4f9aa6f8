/*
 * Runnable that first invokes the supplied action, then starts the rocket Lottie animation taken
 * from the boosting view's cached views.
 */
package unnamed

import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.view.BoostingView

class BoostingRocketRunnable(val action: () -> Unit, val boostingView: BoostingView) : Runnable {
    override fun run() {
        action.invoke()
        // The cast is nullable, so a missing cached view skips playback instead of throwing.
        val lottieView = boostingView.getCachedView(R.id.lottie_view_rocket) as SecurityLottieAnimationView?
        lottieView?.playAnimation()
    }
}
