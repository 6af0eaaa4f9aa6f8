/*
 * A vertical LinearLayout that declares OnStickyListener for result layouts that listen to it.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical layout whose header sticks; a result layout listens to it. */
public class StickyLayout extends LinearLayout {

    public interface OnStickyListener {
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
