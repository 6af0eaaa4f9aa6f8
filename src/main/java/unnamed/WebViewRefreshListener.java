/*
 * Handles a pull-to-refresh gesture by reloading the wrapped view's content web view. When the
 * view's callback belongs to a CommonWebViewFragment that asks for it, the fragment's own reload
 * handling runs as well.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.lorvaria.cleaner.module.web.CommonWebViewFragment;
import com.lorvaria.cleaner.module.web.CommonWebViewFragment$WebViewCallbackImpl;
import com.lorvaria.cleaner.module.web.QuanWebView;

public class WebViewRefreshListener implements OnPullRefreshListener {

    public final QuanWebView webView;

    public WebViewRefreshListener(QuanWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onRefresh(@NonNull PullRefreshLayout refreshLayout) {
        WebView contentWebView = webView.contentWebView;
        // Without a content web view the refresh does nothing, and the fragment hook does not run
        // either.
        if (contentWebView != null) {
            contentWebView.reload();
            QuanWebView.WebViewCallback webViewCallback = webView.webViewCallback;
            if (webViewCallback != null) {
                // The cast requires every callback set on this view to be a
                // CommonWebViewFragment$WebViewCallbackImpl; any other type throws
                // ClassCastException.
                CommonWebViewFragment fragment = ((CommonWebViewFragment$WebViewCallbackImpl) webViewCallback).this$0;
                if (fragment.shouldHandleReload) {
                    fragment.handleReload();
                }
            }
        }
    }
}
