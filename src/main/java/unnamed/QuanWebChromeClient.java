/*
 * Chrome client for QuanWebView that reacts to load progress. At 100 percent it ends the refresh
 * and either consumes a one-shot skipNextComplete flag or cancels the pending load timeout. Below
 * 100 it marks a network error if the device is offline.
 */
package unnamed;

import android.webkit.WebView;

import com.lorvaria.cleaner.module.web.QuanWebView;

public class QuanWebChromeClient extends FileChooserClient {
    public final QuanWebView webView;

    public QuanWebChromeClient(QuanWebView webView, FileChooserClient.FileChooserListener fileChooserListener) {
        super(fileChooserListener);
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        boolean isShowProgress = this.webView.showProgress;
        if (newProgress >= 100) {
            this.webView.onRefreshComplete();
            QuanWebView qWebView = this.webView;
            // While the flag is set, this completion leaves the timeout runnable pending.
            if (qWebView.skipNextComplete) {
                this.webView.skipNextComplete = false;
            } else if (qWebView.timeoutHandler != null && this.webView.timeoutRunnable != null) {
                this.webView.timeoutHandler.removeCallbacks(this.webView.timeoutRunnable);
            }
        } else if (!DeviceInfo.isNetworkConnected(this.webView.getContext())) {
            this.webView.networkError = true;
        }
    }
}
