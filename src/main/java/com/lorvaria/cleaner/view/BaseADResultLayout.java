/*
 * Frame for a result screen with an ad; AnimListener's onAnimEnd is the hook through which its
 * result animation reports that it has finished.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A result layout with an ad: its result animation tells it through [AnimListener] when it ends. */
public class BaseADResultLayout extends FrameLayout {

    public interface AnimListener {
        void onAnimEnd();
    }

    public BaseADResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
