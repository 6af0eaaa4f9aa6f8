/*
 * Puts the CPU result text in a centred, initially invisible TextView. show sets the text and
 * slides it 100 px upward into place over 500 ms, with CpuTextAnimationListener told of the
 * animation's progress.
 */
package com.lorvaria.cleaner.view.cpu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CpuTextAnimationListener;

/** The CPU cooler's result text: hidden until it slides up into place. */
public class CPUResultTextAnimView2 extends LinearLayout {
    public final TextView resultView;

    public CPUResultTextAnimView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        resultView = new TextView(context);
        // INVISIBLE rather than GONE, so the text's space is kept and the layout does not jump
        // when it appears.
        resultView.setVisibility(View.INVISIBLE);
        addView(resultView);
    }

    public void show(CharSequence text) {
        resultView.setText(text);
        TranslateAnimation slideUp = new TranslateAnimation(0f, 0f, 100f, 0f);
        slideUp.setDuration(500);
        slideUp.setAnimationListener(new CpuTextAnimationListener(this));
        resultView.startAnimation(slideUp);
    }
}
