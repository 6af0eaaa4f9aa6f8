/*
 * Supplies a single animator that moves a view's translationY from its measured height to zero,
 * sliding it up into place from one full height below.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class TranslateYAnimatorProvider implements AnimatorFactory {
    @Override
    public Animator[] getAnimators(View view) {
        // If the view has not been measured, its measured height is 0 and the animation produces
        // no movement.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) view.getMeasuredHeight(), 0.0f})};
    }
}
