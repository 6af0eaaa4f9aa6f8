/*
 * On each animation frame it turns the animated value into a vertical offset that runs from minus
 * DayRewardIcon.iconSize up to 0, using the icon's intEvaluator. It stores the offset in
 * contentOffsetY and redraws the icon.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.base.views.DayRewardIcon;

/**
 * The bounce of the day-reward icon: the gold icon drops from above its place into it.
 */
public final class IconBounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DayRewardIcon icon;

    public IconBounceUpdateListener(DayRewardIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float fraction = (float) animation.getAnimatedValue();
        icon.contentOffsetY = icon.intEvaluator.evaluate(fraction, -DayRewardIcon.iconSize, 0);
        icon.invalidate();
    }
}
