/*
 * Runs an optional no-argument callback when an animation ends, and ignores every other animator
 * event.
 */
package unnamed

import android.animation.Animator

class AnimationEndListener(
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // A null callback turns the end event into a no-op.
        val cb = callback ?: return
        cb.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
