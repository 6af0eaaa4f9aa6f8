/*
 * A floating ad entry that sends each tap to FloatAdConsumer and tracks whether it is attached in
 * the static status field.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.FloatAdConsumer;

/** Home's floating ad entry: a tap is reported through FloatAdConsumer; status tells whether it is shown (1) or not (0). */
public class FloatAdView extends FrameLayout {
    /**
     * Static, so it is shared by every instance. The last attach or detach of any instance decides
     * its value.
     */
    public static int status;

    public FloatAdView(Context context) {
        this(context, null);
    }

    public FloatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> FloatAdConsumer.INSTANCE.accept(v));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        status = 1;
    }

    @Override
    protected void onDetachedFromWindow() {
        status = 0;
        super.onDetachedFromWindow();
    }
}
