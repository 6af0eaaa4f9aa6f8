package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A row of tabs over a ViewPager; a {@link TabColorizer} gives each tab's colours. */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Colours of the selected-tab indicator and of the dividers, per tab position. */
    public interface TabColorizer {

        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
