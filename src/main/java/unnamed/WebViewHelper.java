/*
 * Static WebView helpers, each a no-op on a null view or empty input. setupWebView prepares a view
 * for scripted pages. formatJsCall builds a javascript: URL that loadJavascript then runs in the
 * page. handleUrl decides which links leave the WebView, and destroyWebView tears a view down.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * WebView 的设置、加载与 JS 调用
 */
public final class WebViewHelper {

    public static void setupWebView(Context context, WebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Compatibility mode lets an https page load some http content, such as images, instead of
        // blocking all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // This switch is static, so it turns remote debugging on or off for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /**
     * 以 POST 方式加载，参数 JSON 作为请求体
     */
    public static void postUrl(WebView webView, String url, JSONObject params) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A null params posts an empty body; getBytes without a charset uses the platform default.
        webView.postUrl(url, (params == null ? "" : params.toString()).getBytes());
    }

    public static void loadJavascript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        // loadUrl with a javascript: URL runs the script inside the current page instead of
        // navigating.
        webView.loadUrl(script);
    }

    /**
     * 拼出调用网页方法 function(key, value) 的脚本
     */
    public static String formatJsCall(String function, String key, String value) {
        // JSONObject.quote escapes quotes and backslashes, so a value cannot end its string
        // literal: function onMsg, key k and value a"b give javascript:onMsg("k","a\"b").
        return "javascript:" + function + "(" + JSONObject.quote(key) + "," + JSONObject.quote(value) + ")";
    }

    /**
     * 非 http(s) 的地址交给系统打开
     */
    public static boolean handleUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            // Empty or web URLs return false, leaving the WebView to load them itself.
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets this start an activity from a context that is not an activity, such as
            // the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // true even when startActivity threw, for example when no app takes the scheme, so the
        // caller still treats the link as handled and does not load it in the page.
        return true;
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Detached first, so no layout still holds the view about to be destroyed.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        // destroy comes last, after loading stops and child views are removed; the view must not
        // be used after it.
        webView.destroy();
    }
}
