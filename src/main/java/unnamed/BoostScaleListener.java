/*
 * Scales a BoostResultFlowAdFragment view uniformly on both axes on each ValueAnimator frame, so
 * it grows or shrinks with the animation.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorvaria.cleaner.module.home.boost.BoostResultFlowAdFragment;

import java.util.Objects;

public final class BoostScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final BoostResultFlowAdFragment fragment;

    public BoostScaleListener(final BoostResultFlowAdFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final BoostResultFlowAdFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The cast needs a float-valued animator such as one built with ofFloat; an Integer value
        // would throw ClassCastException here.
        final float objects = (float) valueAnimator.getAnimatedValue();
        fragment.scaleView.setScaleX(objects);
        fragment.scaleView.setScaleY(objects);
    }
}
