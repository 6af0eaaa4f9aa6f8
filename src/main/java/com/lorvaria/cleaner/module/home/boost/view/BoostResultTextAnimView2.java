/*
 * Stacks two TextViews in a RelativeLayout and fades both in as one. show sets the texts, posts a
 * CenterLayoutRunnable and runs a 500 ms animator from 0 to 1 whose updates go to
 * TextAnimUpdateListener. dispatchDraw draws the children through a layer whose alpha comes from
 * animatedValue.
 */
package com.lorvaria.cleaner.module.home.boost.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.CenterLayoutRunnable;
import unnamed.TextAnimUpdateListener;

/** The boost's two result lines, centred on the screen, fading in together. */
public class BoostResultTextAnimView2 extends RelativeLayout {
    public final TextView firstTextView;
    public final TextView secondTextView;
    /**
     * At 0 the children draw fully transparent and at 1 fully opaque. It starts at 0, so nothing
     * shows before show runs.
     */
    public float animatedValue;

    public BoostResultTextAnimView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the flag a ViewGroup sets by default to skip its own drawing.
        setWillNotDraw(false);
        firstTextView = new TextView(context);
        // A generated id gives the BELOW rule a view to point at.
        firstTextView.setId(generateViewId());
        addView(firstTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        secondTextView = new TextView(context);
        LayoutParams below = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        below.addRule(BELOW, firstTextView.getId());
        addView(secondTextView, below);
    }

    public void show(CharSequence first, CharSequence second) {
        firstTextView.setText(first);
        secondTextView.setText(second);
        // Posted, so centring runs on a later turn of the UI loop rather than inside show.
        post(new CenterLayoutRunnable(this));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(new TextAnimUpdateListener(this));
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The cast truncates, so 0.5 gives an alpha of 127.
        int save = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), (int) (255 * animatedValue));
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
