/*
 * Export button whose look follows its state: setIsEnable switches clicks on or off and also sets
 * full opacity when enabled and half opacity when disabled.
 */
package com.defianttech.diskdiggerpro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The export button of the recovery pages; greyed out and not clickable while an export runs. */
public class ExportImageView extends AppCompatImageView {
    public ExportImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsEnable(boolean enable) {
        setEnabled(enable);
        setAlpha(enable ? 1f : 0.5f);
    }
}
