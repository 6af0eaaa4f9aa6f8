/*
 * Animator end listener that calls the result view's completion method only on the second
 * animation end. The animationEnded flag lives on the view, so ends reported through different
 * listener instances for the same view count together toward that second call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvaria.cleaner.module.home.boost.view.BoostResultAnimView;

public class BoostAnimEndListener extends AnimatorListenerAdapter {
    public final BoostResultAnimView view;

    public BoostAnimEndListener(BoostResultAnimView boostResultAnimView) {
        this.view = boostResultAnimView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BoostResultAnimView boostResultAnimView = this.view;
        // The first end only marks the flag; the next one finishes the view
        if (boostResultAnimView.animationEnded) {
            boostResultAnimView.onAllAnimationsEnd();
        } else {
            boostResultAnimView.animationEnded = true;
        }
    }
}
