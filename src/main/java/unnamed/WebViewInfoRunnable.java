/*
 * Runnable that calls the page's TEAWebviewInfo JavaScript function and hands the result to a
 * WebViewInfoCallback built from the helper's handler and the same web view.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewInfoRunnable implements Runnable {
    public final WebView webView;
    public final WebViewInfoHelper owner;

    public WebViewInfoRunnable(WebViewInfoHelper helper, WebView webView) {
        owner = helper;
        this.webView = webView;
    }

    @Override
    public void run() {
        // evaluateJavascript must run on the web view's UI thread, and the result arrives later
        // through the callback.
        webView.evaluateJavascript("javascript:TEAWebviewInfo();",
                new WebViewInfoCallback(owner.handler, webView));
    }
}
