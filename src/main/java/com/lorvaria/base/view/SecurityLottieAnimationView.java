package com.lorvaria.base.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThreadHelper;
import unnamed.o0oooO0O;
import unnamed.DelayedListenerTask;

/**
 * Each override wraps the superclass call and drops any exception it throws, so callers continue
 * as if it succeeded.
 */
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
    public void oO0OO() {
        // Below API 26 oO0OO does nothing at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                super.oO0OO();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void oOO00oo0() {
        try {
            super.oOO00oo0();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only below API 26 does detaching call ooOo000o; on newer versions detach relies on super
        // alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ooOo000o();
        }
    }

    @Override
    public void oo0o000O(final Animator.AnimatorListener listener) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and up the listener is added at once.
                oo00ooOo.oOO00oo0.ooOOooOo.add(listener);
            } else {
                // below API 26 the listener is handed to a task run after a delay
                ThreadHelper.postDelayed(new DelayedListenerTask(this, listener), 3_500L);
            }
        } catch (Exception e) {
            // If adding fails the exception is dropped and the listener is simply not registered.
            e.getMessage();
        }
    }

    @Override
    public void ooOo000o() {
        try {
            super.ooOo000o();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void setComposition(@NonNull o0oooO0O composition) {
        try {
            super.setComposition(composition);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
