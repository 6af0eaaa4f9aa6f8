/*
 * Implements every AnimatorListener callback with an empty body, so attaching it has no effect on
 * animation events.
 */
package unnamed

import android.animation.Animator

class RocketAnimatorListener :Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
