/*
 * onReceiveValue forwards the raw string the page returned as the obj of a MSG_WEBVIEW_INFO
 * message to the handler given at construction, whose looper decides the thread it is handled on.
 */
package unnamed;

import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/** Hands a page's view info (the JSON its TEAWebviewInfo() returned) to the helper's handler. */
public class WebViewInfoCallback implements ValueCallback<String> {
    public final Handler handler;
    public final WebView webView;

    public WebViewInfoCallback(Handler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
    }

    @Override
    public void onReceiveValue(String value) {
        handler.obtainMessage(WebViewInfoHelper.MSG_WEBVIEW_INFO, value).sendToTarget();
    }
}
