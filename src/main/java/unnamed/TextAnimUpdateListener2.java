/*
 * Copies each animation frame's value into the text view's animatedValue field and invalidates the
 * view so its next draw uses that value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorvaria.cleaner.module.home.junkclean.view.RecentlyCleanResultTextAnimView;

public class TextAnimUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final RecentlyCleanResultTextAnimView view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values; an int animator would throw
        // ClassCastException here.
        view.animatedValue = (Float) animation.getAnimatedValue();
        view.invalidate();
    }

    public TextAnimUpdateListener2(RecentlyCleanResultTextAnimView view) {
        this.view = view;
    }
}
