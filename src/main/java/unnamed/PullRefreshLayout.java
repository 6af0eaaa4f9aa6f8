/*
 * Watches touches on their way to the first child and starts a refresh once the finger has moved
 * down far enough while that child cannot scroll further up. The refreshing flag stays set until
 * finishRefresh clears it, so pulls and autoRefresh calls in between are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout around one scrolling child that refreshes when the user pulls down while the child is at
 * its top: it tells its OnPullRefreshListener and stays refreshing until {@link #finishRefresh()}.
 */
public class PullRefreshLayout extends FrameLayout {
    public OnPullRefreshListener refreshListener;
    public boolean refreshEnabled = true;
    public boolean refreshing;
    private float downY;
    private final int pullDistance;

    public PullRefreshLayout(Context context) {
        super(context);
        // The pull threshold is eight touch slops: with a slop of 24 px, the finger must travel
        // more than 192 px below where it went down.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        // This guard keeps one refresh at a time. Every MOVE past the threshold calls here, and
        // only the first one starts a refresh.
        if (!refreshEnabled || refreshing) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // downY is set only on DOWN, so the distance is measured from where the gesture began,
            // not from the previous move.
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0
                && !getChildAt(0).canScrollVertically(-1) && event.getY() - downY > pullDistance) {
            autoRefresh();
        }
        // Always false: the child still gets every event and scrolls normally, and this layout
        // only watches.
        return false;
    }
}
