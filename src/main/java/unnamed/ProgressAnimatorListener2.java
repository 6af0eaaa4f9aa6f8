/*
 * Advances a progress view by the animator's step on each frame, skipping any step that would pass
 * the target. The completion runnable runs on every frame while progress is within 1 of 100.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.xm.ark.adcore.ad.view.WebTaskProgressView;

public class ProgressAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener
{
    public final WebTaskProgressView view;

    public ProgressAnimatorListener2(final WebTaskProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float floatValue = (float)valueAnimator.getAnimatedValue();
        final WebTaskProgressView view = this.view;
        // Adds the change since the last frame to the stored progress. For example, an animated
        // value going from 0.3 to 0.5 with progress 40 gives 40.2.
        final float n = floatValue - view.animatedValue + view.startValue;
        if (!(n > this.view.targetProgress)) {
            this.view.startValue = n;
            WebTaskProgressView.applyProgress(this.view, n);
        }
        final WebTaskProgressView view2 = this.view;
        // The animated value is stored even when the step was skipped, so a skipped step is lost
        // rather than retried on the next frame.
        view2.animatedValue = floatValue;
        if (Math.abs(view2.startValue - 100.0f) <= 1.0f) {
            final Runnable completeRunnable = this.view.completeRunnable;
            if (completeRunnable != null) {
                completeRunnable.run();
            }
        }
    }
}
