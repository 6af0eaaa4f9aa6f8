/*
 * Wraps Lottie's animation view so that play, resume, cancel, listener registration and
 * composition setting swallow any exception they throw, reading only its message. Behaviour splits
 * on API 26 (O). Below it, playAnimation is skipped and animator listeners are wrapped in a
 * DelayedListenerTask that ThreadHelper posts after 3.5 seconds, instead of being registered
 * directly. Detaching from the window also cancels the animation there.
 */
package com.lorvaria.base.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import unnamed.ThreadHelper;
import unnamed.DelayedListenerTask;

public class SecurityLottieAnimationView extends LottieAnimationView {

    public SecurityLottieAnimationView(Context context) {
        super(context);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @MainThread
    public void playAnimation() {
        // Below API 26 playAnimation does nothing at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                super.playAnimation();
            } catch (Exception e) {
                // The message is read and discarded, so a failed start gives callers no signal.
                e.getMessage();
            }
        }
    }

    @Override
    public void resumeAnimation() {
        try {
            // Exceptions from resuming are dropped, and the view stays in whatever state super
            // left it.
            super.resumeAnimation();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only below API 26 does detaching call cancelAnimation; on newer versions detach relies on
        // super alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // This calls this class's own cancelAnimation, so an exception while cancelling during
            // detach is also swallowed.
            cancelAnimation();
        }
    }

    @Override
    public void addAnimatorListener(final Animator.AnimatorListener listener) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the listener is attached immediately rather than after the
                // delay.
                super.addAnimatorListener(listener);
            } else {
                // below API 26 the listener is handed to a task run after a delay
                ThreadHelper.postDelayed(new DelayedListenerTask(this, listener), 3_500L);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void cancelAnimation() {
        try {
            super.cancelAnimation();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        try {
            // A composition that throws while being set is dropped without telling the caller.
            super.setComposition(composition);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
