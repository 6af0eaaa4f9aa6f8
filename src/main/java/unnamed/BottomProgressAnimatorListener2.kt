/*
 * When the animation ends, swaps the second bottom item's icon to the finished drawable, then
 * schedules an ItemLineColorResetRunnable for the same view after a delay of 150.
 */
package unnamed

import android.animation.Animator
import android.widget.ImageView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.view.BottomProgressView

class BottomProgressAnimatorListener2(private val view: BottomProgressView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?) {
        (view.findCachedViewById(R.id.iv_bottom_progress_item2) as ImageView)
                .setImageResource(R.drawable.iv_power_rotation_finish)
        Checks.runDelayed(ItemLineColorResetRunnable(view), 150)
    }

    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
