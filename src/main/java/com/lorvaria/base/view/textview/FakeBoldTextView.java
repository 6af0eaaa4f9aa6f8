/*
 * Subclasses the cleaner module's view of the same name and adds only the three inflation
 * constructors. Layouts can use this package path and get the same behaviour.
 */
package com.lorvaria.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The base module's name for the app's fake-bold text view (same view). */
public class FakeBoldTextView extends com.lorvaria.cleaner.view.FakeBoldTextView {

    public FakeBoldTextView(Context context) {
        super(context);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
