/*
 * WebViewClient for a SceneSdkWebView that tracks load state in the view's flags and cancels on
 * SSL errors. It also takes over navigation: URLs that WebViewHelper does not handle are loaded
 * again with optional JSON built from the view's ad path and phead settings, and the view's load
 * listener is notified.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class SceneWebViewClient extends WebViewClient {
    public final SceneSdkWebView webView;

    public SceneWebViewClient(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A new page resets both flags; the error callbacks below set loadInProgress to true.
        webView.loadInProgress = false;
        webView.loadTimedOut = false;
        StringDecryptor.decrypt("");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On API 23 and above, the request-based overload's super call reaches this legacy method
        // for main-frame errors, so the version check stops the same error being handled twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.loadInProgress = true;
            StringDecryptor.decrypt("");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures count, so a failing image or script does not change the page
        // state.
        if (request.isForMainFrame()) {
            webView.loadInProgress = true;
            StringDecryptor.decrypt("");
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of going on.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs that WebViewHelper handles stop here, and the WebView does not load them.
        if (WebViewHelper.handleUrl(webView.getContext(), url)) {
            return true;
        }

        webView.loadInProgress = false;
        try {
            JSONObject jsonObject = new JSONObject();
            HashMap<String, String> extraHeaders = new HashMap<>();
            // The ad path goes into both the JSON object and, as a string, the extra headers, so
            // either way of loading below carries it.
            if (webView.adPath != null) {
                JSONObject adPathObject = new JSONObject();
                adPathObject.put(StringDecryptor.decrypt(""), webView.adPath.getActivityEntrance());
                adPathObject.put(StringDecryptor.decrypt(""), webView.adPath.getActivitySource());
                jsonObject.put(StringDecryptor.decrypt(""), adPathObject);
                extraHeaders.put(StringDecryptor.decrypt(""), adPathObject.toString());
            }

            if (webView.pheadEnabled) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(webView.getContext());
                jsonObject.put(StringDecryptor.decrypt(""), pheadJson);
                extraHeaders.put(StringDecryptor.decrypt(""), pheadJson.toString());
                jsonObject.put(StringDecryptor.decrypt(""), AdSdkManager.buildDeviceInfo());
                extraHeaders.put(StringDecryptor.decrypt(""), AdSdkManager.buildDeviceInfo().toString());
            }

            // useDefaultUrl posts the JSON through WebViewHelper.postUrl; otherwise the URL loads
            // with the headers, or without them when the JSON text is empty or equals the string
            // from StringDecryptor.
            if (webView.useDefaultUrl) {
                WebViewHelper.postUrl(view, url, jsonObject);
            } else {
                String paramText = jsonObject.toString();
                if (TextUtils.isEmpty(paramText) || paramText.equals(StringDecryptor.decrypt(""))) {
                    view.loadUrl(url);
                } else {
                    view.loadUrl(url, extraHeaders);
                }
            }
        } catch (Exception e) {
        }

        // An exception while building or loading is swallowed, and the flag reset and listener
        // call below still run.
        webView.loadTimedOut = false;
        System.currentTimeMillis();
        CusWebLoadListener listener = webView.webLoadListener;
        if (listener != null) {
            listener.onUrlLoading(url);
        }

        // Returning true tells the WebView this client handled the navigation, so the WebView does
        // not also load the URL itself.
        return true;
    }
}
