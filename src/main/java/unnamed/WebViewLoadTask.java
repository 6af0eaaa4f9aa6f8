/*
 * Runnable that puts a web view into its finished state. It marks the page as finished, ends any
 * pull-to-refresh, hides the status view and loading page, and shows the content view.
 */
package unnamed;

import com.lorvaria.cleaner.module.web.CommonPullToRefreshWebView;
import com.lorvaria.cleaner.module.web.QuanWebView;
import com.xm.ark.adcore.utils.common.ViewUtils;

public class WebViewLoadTask
        implements Runnable {
    public final QuanWebView webView;

    public WebViewLoadTask(QuanWebView web) {
        this.webView = web;
    }

    @Override
    public void run() {
        QuanWebView view = this.webView;
        view.forceFinished = true;
        view.pageFinished = true;
        CommonPullToRefreshWebView refreshView = view.pullToRefreshWebView;
        // Refresh completion is skipped when the web view has no pull-to-refresh view.
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
        ViewUtils.hide(this.webView.statusView);
        this.webView.hideLoadingPage();
        // The content view is shown only after the status and loading views are hidden.
        ViewUtils.show(this.webView.contentView);
    }
}
