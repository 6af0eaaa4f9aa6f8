/*
 * Text view whose paint draws fake bold, a synthetic thickening of the glyph strokes rather than a
 * bold typeface. Every constructor calls initView after the super constructor, so the flag is set
 * however the view is created.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FakeBoldTextView extends AppCompatTextView {
    public FakeBoldTextView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        TextPaint paint = getPaint();
        paint.setFakeBoldText(true);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
