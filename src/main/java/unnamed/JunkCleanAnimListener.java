package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.lorvaria.cleaner.module.home.junkclean.view.RecentlyJunkCleanResultAnimView;

public class JunkCleanAnimListener extends AnimatorListenerAdapter {

    public final RecentlyJunkCleanResultAnimView view;

    public JunkCleanAnimListener(RecentlyJunkCleanResultAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet animatorSet = view.animController.animatorSet;
        if (animatorSet != null) {
            animatorSet.removeListener(this);
        }
    }
}
