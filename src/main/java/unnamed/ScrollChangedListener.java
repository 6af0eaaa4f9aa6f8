/*
 * Each scroll callback, whatever its dx and dy, advances the activity's web task view by a fixed
 * 100. Progress therefore grows with the number of scroll events, not with their distance.
 */
package unnamed;

import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/** Scrolling the page counts as browsing time for the web task. */
public class ScrollChangedListener implements ObservableWebView.OnScrollChangedCallback {
    public final CommonWebViewActivity activity;

    public ScrollChangedListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int dx, int dy) {
        // With no task view, scrolls are ignored.
        if (activity.webTaskView != null) {
            activity.webTaskView.advanceProgress(100L);
        }
    }
}
