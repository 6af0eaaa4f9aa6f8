/*
 * Supplies a single animator that fades a view in by animating its alpha from 0 (transparent) to 1
 * (opaque).
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimatorProvider implements AnimatorFactory {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F})};
    }
}
