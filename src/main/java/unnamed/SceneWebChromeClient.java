/*
 * Reaching full progress ends the container's loading state: the pending timeout is cancelled, the
 * loading page is hidden, and either the error view or the web view is shown. The container's
 * loadInProgress flag decides which of the two is shown.
 */
package unnamed;

import android.webkit.WebView;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.SceneSdkWebView;

/**
 * 页面加载完成时切换加载页、错误页与网页
 */
public class SceneWebChromeClient extends FileChooserChromeClient {
    public final SceneSdkWebView container;

    public SceneWebChromeClient(SceneSdkWebView container, FileChooserCallback callback) {
        super(callback);
        this.container = container;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress below 100 changes nothing, and once the load has timed out, reaching 100 no
        // longer switches views.
        if (newProgress < 100 || container.loadTimedOut) {
            return;
        }
        // Removing the timeout first keeps it from firing after the page is already on screen.
        if (container.handler != null && container.timeoutRunnable != null) {
            container.handler.removeCallbacks(container.timeoutRunnable);
        }
        container.hideLoadingPage();
        // loadInProgress is set by the web client when the main frame failed
        container.loadFailed = container.loadInProgress;
        if (container.loadFailed) {
            ViewUtils.hide(container.webView);
            ViewUtils.show(container.errorView);
        } else {
            ViewUtils.hide(container.errorView);
            ViewUtils.show(container.webView);
            // The load listener is told only on success, never when the error view is shown.
            if (container.loadListener != null) {
                container.loadListener.onLoad();
            }
        }
    }
}
