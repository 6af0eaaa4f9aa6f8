/*
 * A text view with the standard constructors so layouts can inflate it; setButtonTitle is its only
 * addition.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The clean button at the bottom of the scan pages; its title shows the size to clean. */
public class CommonCleanButton extends AppCompatTextView {

    public CommonCleanButton(Context context) {
        super(context);
    }

    public CommonCleanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonCleanButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes a CharSequence rather than a String, so a styled span keeps its styling on the button.
     */
    public void setButtonTitle(CharSequence title) {
        setText(title);
    }
}
