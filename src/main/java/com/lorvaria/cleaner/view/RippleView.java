/*
 * Draws one fading circle centred in the view. An infinite 1.5 s animator from 0 to 1 runs while
 * the view is attached and reports to RippleUpdateListener, and onDraw sizes and fades the circle
 * from progress.
 */
package com.lorvaria.cleaner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.RippleUpdateListener;

/** A ripple spreading from the view's centre: its radius grows and its colour fades with progress (0..1), repeated. */
public class RippleView extends View {
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach, so a view that is detached and attached again
        // restarts from 0.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new RippleUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the endless animator from running on after the view is gone.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fully opaque at progress 0 and clear at 1. For example, 0.5 gives (int) 127.5 = 127.
        paint.setAlpha((int) (255 * (1 - progress)));
        // The radius reaches half the shorter side at progress 1, so the circle never passes the
        // view's narrower edge.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * progress, paint);
    }
}
