/*
 * Chains progress animations: when one ends below its target, the next is posted to the view, so
 * it starts after the current callback returns.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xm.ark.adcore.ad.view.WebTaskProgressView;

public class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final WebTaskProgressView progressView;

    public ProgressAnimatorListener(WebTaskProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The chain stops once startValue reaches targetProgress.
        if (this.progressView.startValue < this.progressView.targetProgress) {
            this.progressView.post(new Runnable() {
                @Override
                public void run() {
                    WebTaskProgressView.startAnimation(progressView);
                }
            });
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
