/*
 * Listener that detaches itself from the animator set of the view's animation controller when an
 * animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.lorvaria.cleaner.module.home.junkclean.view.JunkCleanResultAnimView;

/**
 * 动画结束后从AnimatorSet移除自身这个Listener
 */
public class AnimatorCleanupListener extends AnimatorListenerAdapter {

    public final JunkCleanResultAnimView view;

    public AnimatorCleanupListener(JunkCleanResultAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The set is read when the animation ends, not when the listener is built, so it uses
        // whatever set the controller holds then; a null set is skipped.
        AnimatorSet animatorSet = view.animController.animatorSet;
        if(animatorSet != null) {
            animatorSet.removeListener(this);
        }
    }
}
