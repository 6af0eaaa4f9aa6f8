/*
 * On every animation frame, copies the animator's current value into the view and invalidates it
 * so the next draw uses that value; the cast requires a float animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorvaria.cleaner.module.home.boost.view.BoostResultTextAnimView2;

public class TextAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    public final BoostResultTextAnimView2 view;

    public TextAnimUpdateListener(BoostResultTextAnimView2 view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.animatedValue = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
