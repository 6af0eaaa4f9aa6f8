/*
 * WebView client for the SDK web activity. It first offers each link to WebViewHelper and records
 * main-frame load errors in the activity's loadingInProgress field. That field becomes true when a
 * main-frame error arrives and is reset to false when a page starts or a link goes on to the
 * WebView; errors for sub-resources leave it unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xm.ark.adcore.web.CommonWebViewActivity;

/** The SDK web page's client: marks a failed main-frame load and lets the SDK handle its own links. */
public class CommonWebViewClient extends WebViewClient {
    public final CommonWebViewActivity activity;

    public CommonWebViewClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset at every page start so a reload begins clear; an error during this load sets the
        // field again.
        activity.loadingInProgress = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Images, scripts and other sub-resource failures are ignored; only the page itself
        // counts.
        if (request.isForMainFrame()) {
            activity.loadingInProgress = true;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load instead of proceeding, so that page is not shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means WebViewHelper consumed the link and the WebView does not navigate to it.
        if (WebViewHelper.handleUrl(activity, url)) {
            return true;
        }
        activity.loadingInProgress = false;
        return super.shouldOverrideUrlLoading(view, url);
    }
}
