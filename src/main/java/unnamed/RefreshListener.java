/*
 * Connects the pull-to-refresh web view to its activity: each pull calls loadWebPage on the
 * activity, and the view passed in is not read.
 */
package unnamed;

import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/** Pulling the page down loads it again. */
public class RefreshListener implements CommonPullToRefreshWebView.OnRefreshListener {
    public final CommonWebViewActivity activity;

    public RefreshListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(CommonPullToRefreshWebView view) {
        activity.loadWebPage();
    }
}
