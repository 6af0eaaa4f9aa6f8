/*
 * Animator listener that clears the owning DragTouchListener's animating flag when an animation
 * ends; all other animator events keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public final DragTouchListener owner;

    public AnimatorEndListener(DragTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animating = false;
    }
}
