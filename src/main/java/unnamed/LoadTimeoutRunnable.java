/*
 * Marks the SceneSdkWebView as both timed out and failed when run. It then swaps the view: the
 * loading page and the web content are hidden, and the error view is shown.
 */
package unnamed;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.SceneSdkWebView;

/**
 * 页面加载超时（30s）后显示错误页
 */
public final class LoadTimeoutRunnable implements Runnable {
    public final SceneSdkWebView webView;

    public LoadTimeoutRunnable(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.loadTimedOut = true;
        webView.loadFailed = true;
        webView.hideLoadingPage();
        ViewUtils.hide(webView.webView);
        ViewUtils.show(webView.errorView);
    }
}
