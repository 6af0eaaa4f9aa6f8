/*
 * Animator listener that sets the view's smallEnvelopeView rotation, in degrees, to each animated
 * value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.ad.view.WebTaskView;

/** Swings the small envelope by the animated angle. */
public class EnvelopeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final WebTaskView view;

    public EnvelopeAnimationListener(WebTaskView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is cast to Float, so the animator must produce floats or this throws
        // ClassCastException.
        view.smallEnvelopeView.setRotation((Float) animation.getAnimatedValue());
    }
}
