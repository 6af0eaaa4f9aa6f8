/*
 * Centres one TextView in a LinearLayout. When show is called, the text fades in from transparent
 * over 500 ms, and the animation's events go to a BoostResultAnimListener given this view.
 */
package com.lorvaria.cleaner.module.home.boost.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BoostResultAnimListener;

/** The boost's result text: hidden until its fade-in starts. */
public class BoostResultTextAnimView extends LinearLayout {
    public final TextView resultText;

    public BoostResultTextAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        resultText = new TextView(context);
        // INVISIBLE rather than GONE keeps the text's space, so showing it doesn't move the
        // layout.
        resultText.setVisibility(View.INVISIBLE);
        addView(resultText);
    }

    public void show(CharSequence text) {
        resultText.setText(text);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.setAnimationListener(new BoostResultAnimListener(this));
        resultText.startAnimation(fadeIn);
    }
}
