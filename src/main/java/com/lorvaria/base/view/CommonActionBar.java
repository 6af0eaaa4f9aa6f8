/*
 * A RelativeLayout subclass with only the three standard constructors, so layouts can inflate it.
 * It behaves exactly like its parent, and its children come from the XML that uses it.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The action bar at the top of the scan pages. */
public class CommonActionBar extends RelativeLayout {

    public CommonActionBar(Context context) {
        super(context);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
