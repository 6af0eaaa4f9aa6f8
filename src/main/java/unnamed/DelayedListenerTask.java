/*
 * When run, it attaches the listener to the view's drawable, but only if that drawable is a
 * LottieDrawable.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieDrawable;
import com.lorvaria.base.view.SecurityLottieAnimationView;

/** Adds an animator listener to the view's Lottie drawable once the delay has passed (below API 26). */
public class DelayedListenerTask implements Runnable {
    public final SecurityLottieAnimationView view;
    public final Animator.AnimatorListener listener;

    public DelayedListenerTask(SecurityLottieAnimationView view, Animator.AnimatorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The drawable is read at run time, not at construction, so the listener goes to whichever
        // drawable the view holds once the delay has passed.
        Drawable drawable = view.getDrawable();
        // Any other drawable type, or no drawable, means the listener is never added, and nothing
        // retries later.
        if (drawable instanceof LottieDrawable) {
            ((LottieDrawable) drawable).addAnimatorListener(listener);
        }
    }
}
