/*
 * Implements Animator.AnimatorListener with empty start, end, cancel and repeat callbacks, so
 * every animation event is ignored.
 */
package unnamed

import android.animation.Animator

class NoOpAnimatorListener: Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
