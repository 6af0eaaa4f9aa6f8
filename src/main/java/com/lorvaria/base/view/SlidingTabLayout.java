/*
 * Builds a horizontal, scrollable strip of text tabs from a ViewPager's adapter. Each tab moves
 * the pager to its page when tapped. A page-change listener marks only the current page's tab as
 * selected.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

    /** One tab per page title; a tab click shows its page, the shown page's tab is selected. */
    public void setViewPager(ViewPager viewPager) {
        // Clears the old strip so a second call rebuilds the tabs instead of adding another row; a
        // HorizontalScrollView accepts only one child.
        removeAllViews();
        LinearLayout strip = new LinearLayout(getContext());
        addView(strip);
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter ends the loop at once and leaves an empty strip.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // These padding values are raw pixels, not dp.
            tab.setPadding(40, 20, 40, 20);
            // A copy of i for the lambda, which can capture only effectively final locals.
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab);
        }
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Sets selected on the one tab whose index equals the page and clears it on all
                // the others, so a selector drawable or text colour can mark the active tab.
                for (int i = 0; i < strip.getChildCount(); i++) strip.getChildAt(i).setSelected(i == position);
            }
        };
        viewPager.addOnPageChangeListener(listener);
        // Called once by hand because the listener fires only on later page changes. This selects
        // the tab of the page already shown, for example tab 0 on a new pager.
        listener.onPageSelected(viewPager.getCurrentItem());
    }
}
