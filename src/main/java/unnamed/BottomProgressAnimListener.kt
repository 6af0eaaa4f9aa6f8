/*
 * Waits for an animation on a BottomProgressView to end, then swaps the third progress item's icon
 * to the finished drawable; start, cancel and repeat do nothing.
 */
package unnamed

import android.animation.Animator
import android.widget.ImageView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.view.BottomProgressView

class BottomProgressAnimListener(
    private val view: BottomProgressView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        // Android animators send an end callback after a cancel, so a cancelled animation also
        // shows the finished icon.
        view.findViewById<ImageView>(R.id.iv_bottom_progress_item3)
            .setImageResource(R.drawable.iv_power_rotation_finish)
    }

    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
