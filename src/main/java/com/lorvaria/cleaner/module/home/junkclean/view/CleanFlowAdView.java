/*
 * A FrameLayout that puts a click listener on itself when constructed. That makes it clickable, so
 * taps on the frame are consumed there and do not reach views behind it. clickState is static and
 * shared by every instance.
 */
package com.lorvaria.cleaner.module.home.junkclean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.NoOpClickListener;

/** The junk clean result's feed-ad frame: taps on the frame around the ad do nothing. */
public class CleanFlowAdView extends FrameLayout {
    /** The frame's click state (0: not clicked). */
    public static int clickState;

    public CleanFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(NoOpClickListener.INSTANCE);
    }
}
