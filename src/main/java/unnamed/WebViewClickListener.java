/*
 * Click listener that makes the given web view load its page on every click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.xm.ark.adcore.web.SceneSdkWebView;

public final class WebViewClickListener implements View.OnClickListener {
    public final SceneSdkWebView webView;

    public WebViewClickListener(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View v) {
        webView.loadPage();
    }
}
