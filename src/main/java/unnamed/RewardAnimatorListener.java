/*
 * On each animation frame, moves the extra-reward and total coin texts of a DayRewardDetailView
 * from their start values toward their target values.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.base.views.DayRewardDetailView;

public final class RewardAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DayRewardDetailView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        DayRewardDetailView view2 = this.view;
        float ratio = it.getAnimatedFraction();
        // The animated fraction is passed with coinValue as the start and curRewardCoin as the
        // end. Under linear integer interpolation, a fraction of 0.5 from 100 to 300 shows 200.
        int temp1 = view2.intEvaluator.evaluate(ratio, Integer.valueOf(view2.coinValue), Integer.valueOf(view2.curRewardCoin)).intValue();
        view2.extraRewardText.setText(String.valueOf(temp1));
        // The total moves the same way, from pendingCoin to curTotalCoin, using the same fraction.
        int temp2 = view2.intEvaluator.evaluate(ratio, Integer.valueOf(view2.pendingCoin), Integer.valueOf(view2.curTotalCoin)).intValue();
        view2.totalCoinText.setText(String.valueOf(temp2));
    }

    public RewardAnimatorListener(DayRewardDetailView view) {
        this.view = view;
    }
}
