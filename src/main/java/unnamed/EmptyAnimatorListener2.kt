/*
 * Implements start, end, cancel and repeat from Animator.AnimatorListener with empty bodies, so
 * attaching it changes nothing.
 */
package unnamed

import android.animation.Animator

class EmptyAnimatorListener2 : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }


}
