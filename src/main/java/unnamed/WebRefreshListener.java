/*
 * Pull-to-refresh for an SDK web view: each pull calls loadPage on the web view captured at
 * construction, which also ends the refresh.
 */
package unnamed;

import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.web.SceneSdkWebView;

public final class WebRefreshListener implements CommonPullToRefreshWebView.OnRefreshListener {
    public final SceneSdkWebView webView;

    public WebRefreshListener(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onRefresh(CommonPullToRefreshWebView view) {
        webView.loadPage();
    }
}
