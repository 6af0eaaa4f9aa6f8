/*
 * When the reward count animation ends, asks the float view that hosts the detail to slide it
 * away.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ark.adcore.base.views.DayRewardDetailView;
import com.xm.ark.adcore.base.views.DayRewardFloatView;

/**
 * The end of the day-reward counting: the float view that holds the detail slides it away again.
 */
public final class RewardAnimatorStateListener extends AnimatorListenerAdapter {
    public final DayRewardDetailView view;

    public RewardAnimatorStateListener(DayRewardDetailView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only a DayRewardFloatView host slides the detail; any other listener, or null, gets
        // nothing. post runs the slide later on the view's thread, not inside this callback.
        if (view.animListener instanceof DayRewardFloatView) {
            DayRewardFloatView floatView = (DayRewardFloatView) view.animListener;
            floatView.post(floatView.slideDetailTask);
        }
    }
}
