/*
 * Handles the end of a progress animation on BottomProgressView. It swaps the first item's icon to
 * the finished image, then passes ProgressLineWhiteRunnable to Checks.runDelayed with a delay of
 * 150. Start, repeat and cancel events do nothing.
 */
package unnamed

import android.animation.Animator
import android.widget.ImageView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.view.BottomProgressView

class BottomProgressAnimatorListener(val view: BottomProgressView) : Animator.AnimatorListener{
    override fun onAnimationEnd(animation: Animator?) {
        (view.findCachedViewById(R.id.iv_bottom_progress_item1) as ImageView)
            .setImageResource(R.drawable.iv_power_rotation_finish)

        Checks.runDelayed(ProgressLineWhiteRunnable(view), 150)
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
