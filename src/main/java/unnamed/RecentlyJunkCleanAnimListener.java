/*
 * Detaches itself from the result view's AnimatorSet once the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.lorvaria.cleaner.module.home.junkclean.view.RecentlyJunkCleanResultAnimView;

public class RecentlyJunkCleanAnimListener extends AnimatorListenerAdapter {

    public final RecentlyJunkCleanResultAnimView view;

    public RecentlyJunkCleanAnimListener(RecentlyJunkCleanResultAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet animatorSet = view.animController.animatorSet;
        if (animatorSet != null) {
            // Removing itself on end means a later start of the same set does not call it again. A
            // null set leaves nothing to detach.
            animatorSet.removeListener(this);
        }
    }
}
