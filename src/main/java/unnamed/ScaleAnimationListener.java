/*
 * On each animation frame, scales the big envelope container to the animated value and the small
 * envelope view to its complement, so one grows as the other shrinks. For example, value 0.3 gives
 * scales of 0.3 and 0.7.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.ad.view.WebTaskView;

public class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final WebTaskView view;

    public ScaleAnimationListener(WebTaskView taskView) {
        view = taskView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, such as one built with ofFloat, because other
        // types fail the cast.
        float value = (Float) animation.getAnimatedValue();
        view.bigEnvelopeParent.setScaleX(value);
        view.bigEnvelopeParent.setScaleY(value);
        view.smallEnvelopeView.setScaleY(1.0f - value);
        view.smallEnvelopeView.setScaleX(1.0f - value);
    }
}
