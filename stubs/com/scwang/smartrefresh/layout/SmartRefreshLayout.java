// Stand-in for SmartRefreshLayout 1.x's layout (com.scwang.smartrefresh, not served): a layout around
// a list; finishing a load-more takes it through LoadFinish back to None once the delay has passed.
// Only the members the code calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends FrameLayout {
    public RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the load-more (LoadFinish, then None) after the given delay in milliseconds. */
    public SmartRefreshLayout finishLoadMore(int delayed) {
        // LoadFinish comes at once, from any state; the library acts only after the delay and only
        // while loading.
        state = RefreshState.LoadFinish;
        postDelayed(() -> state = RefreshState.None, delayed);
        return this;
    }
}
