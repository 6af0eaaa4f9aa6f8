package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds one animator that slides a view horizontally from the root view's right edge to its
 * laid-out position.
 */
public class TranslationAnimatorFactory implements AnimatorFactory {
    @Override
    public Animator[] getAnimators(View target) {
        // The root width is read when called; before layout it is 0, giving no visible movement.
        return new Animator[]{
                ObjectAnimator.ofFloat(
                        target,
                        "translationX",
                        target.getRootView().getWidth(),
                        0)
        };
    }
}
