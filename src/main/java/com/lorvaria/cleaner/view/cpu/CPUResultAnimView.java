/*
 * Plays the CPU result: a 600 ms spin of the centred image, then finishAnimation hides the image
 * and runs the end action. start registers this view with ResultPageController and runs
 * CpuResultRunnable from two places, when the spin ends and after showMillis. A tap goes to
 * CpuResultClickListener.
 */
package com.lorvaria.cleaner.view.cpu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.CpuResultClickListener;
import unnamed.CpuResultRunnable;
import unnamed.ResultPageController;

/**
 * The CPU cooler's result animation: a snowflake spins in. It finishes once both the spin and
 * the shown time are over (CpuResultRunnable), then runs the end action; a tap closes the result.
 */
public class CPUResultAnimView extends FrameLayout {
    public boolean readyToFinish;
    private final ImageView snowflake;
    private Runnable onEnd;

    public CPUResultAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        snowflake = new ImageView(context);
        snowflake.setImageResource(android.R.drawable.star_big_on);
        addView(snowflake, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setOnClickListener(new CpuResultClickListener(this));
    }

    public void start(long showMillis, Runnable onEnd) {
        this.onEnd = onEnd;
        // Reset at each start, so a previous run cannot count toward this one.
        readyToFinish = false;
        // Makes this the result view the controller sees, which replaces any earlier one.
        ResultPageController.getInstance(getContext()).resultView = this;
        ValueAnimator spin = ValueAnimator.ofFloat(0f, 360f).setDuration(600);
        spin.addUpdateListener(a -> snowflake.setRotation((float) a.getAnimatedValue()));
        spin.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                new CpuResultRunnable(CPUResultAnimView.this).run();
            }
        });
        spin.start();
        // Posted on the view, so it is dropped if the view is detached before showMillis passes.
        postDelayed(new CpuResultRunnable(this), showMillis);
    }

    public void finishAnimation() {
        snowflake.setVisibility(View.GONE);
        // A null end action just hides the image.
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
