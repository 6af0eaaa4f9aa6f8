/*
 * Rotates the radar matrix by each animated value around (radarSize / 2, centerY), then redraws.
 */
package unnamed

import android.animation.ValueAnimator
import com.lorvaria.cleaner.module.home.virus.view.RadarView

internal class RadarRotateListener(val mRadarView: RadarView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // postRotate concatenates, so rotations accumulate across frames instead of setting an
        // absolute angle.
        mRadarView.radarMatrix.postRotate(
            animation?.animatedValue as Float,
            mRadarView.radarSize / 2f, mRadarView.centerY
        )
        mRadarView.invalidate()
    }
}
