/*
 * show stores the text and runs a 500 ms animator from 0 to 1, whose update listener writes
 * animatedValue. onDraw reads that one value for both the alpha and the baseline.
 */
package com.lorvaria.cleaner.module.home.junkclean.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TextAnimUpdateListener2;

/** The result text of a recent clean: it rises into place and fades in. */
public class RecentlyCleanResultTextAnimView extends View {
    public float animatedValue;
    private String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecentlyCleanResultTextAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The 18 sp size is turned into pixels with the scaled density, so the text follows the
        // user's font scale.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 18);
    }

    public void show(String text) {
        this.text = text;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new TextAnimUpdateListener2(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAlpha((int) (255 * animatedValue));
        // At 0 the baseline is at the bottom edge, and at 1 it is in the middle. For a 100 px high
        // view, a value of 0.5 puts the baseline at 75 px and the alpha at 127.
        float y = getHeight() / 2f + (1f - animatedValue) * getHeight() / 2f;
        canvas.drawText(text, getWidth() / 2f, y, paint);
    }
}
