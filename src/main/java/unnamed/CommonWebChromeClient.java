/*
 * Drives a web view activity's page state from browser callbacks, reading and writing flags, views
 * and runnables held on the activity. Titles fill the title bar only when no title was preset.
 * Progress updates move the progress bar and schedule or cancel the retry runnable. On a completed
 * load the code either shows the error view or reveals the page with its title bar and overlay.
 */
package unnamed;


import com.xm.ark.R;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.utils.device.Machine;

public class CommonWebChromeClient extends FileChooserChromeClient {
    public final CommonWebViewActivity activity;

    public CommonWebChromeClient(CommonWebViewActivity activity, FileChooserChromeClient.FileChooserCallback chromeCallback) {
        super(chromeCallback);
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // A title already set on the activity wins. The page title is applied only when that title
        // is empty, and a null page title becomes an empty string.
        if (!TextUtils.isEmpty(this.activity.title)) {
            return;
        }
        this.activity.titleView.setText(str != null ? str : "");
        this.activity.actionBar.setTitle(str == null ? "" : str);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (this.activity.DEBUG) {
            StringDecoder.decode("");
        }
        this.activity.progressBar.setProgress(i);
        // At 100 the retry runnable is posted after 300 ms. Below 100 any pending retry is
        // removed, but only when a timeout runnable exists.
        if (i >= 100) {
            Handler handler = this.activity.uiHandler;
            if (handler != null) {
                Runnable runnable = this.activity.loadRetryRunnable;
                if (runnable != null) {
                    handler.postDelayed(runnable, 300);
                }
            }
        } else {
            Handler handler2 = this.activity.uiHandler;
            if (handler2 != null) {
                Runnable runnable2 = this.activity.loadTimeoutRunnable;
                if (runnable2 != null) {
                    // This removes the retry runnable, not the timeout one; the timeout runnable
                    // only gates the call.
                    handler2.removeCallbacks(this.activity.loadRetryRunnable);
                }
            }
            ViewUtils.show(this.activity.progressBar);
        }
        CommonWebViewActivity commonWebViewActivity = this.activity;
        // needsReload is set true inside, so later 100 callbacks skip this block while it stays
        // true. If reloadPending is set, the completion is consumed and that flag is cleared
        // instead.
        if (!commonWebViewActivity.needsReload && i >= 100) {
            if (!commonWebViewActivity.reloadPending) {
                commonWebViewActivity.needsReload = true;
                // loadingInProgress is set when progress arrived with no network. The finished
                // load is then treated as failed: the error view is shown, the loaders and web
                // view are hidden, and the flag is reset.
                if (commonWebViewActivity.loadingInProgress) {
                    StringDecoder.decode("");
                    ViewUtils.show(commonWebViewActivity.errorView);
                    this.activity.hideLoadingPage();
                    this.activity.hideLoadingDialog();
                    StringDecoder.decode("");
                    ViewUtils.hide(this.activity.webView);
                    this.activity.loadingInProgress = false;
                } else {
                    commonWebViewActivity.webPageReady = true;
                    commonWebViewActivity.hideLoadingPage();
                    StringDecoder.decode("");
                    ViewUtils.hide(this.activity.errorView);
                    // Full-screen pages always use the normal title bar and hide the fade status
                    // view (8 is View.GONE). Other pages use the alternate bar only when it is
                    // requested and no overlay is shown.
                    if (this.activity.fullScreen) {
                        this.activity.initTitleBar();
                        this.activity.updateOverlay();
                        this.activity.findViewById(R.id.common_webview_fade_status).setVisibility(8);
                    } else {
                        if (this.activity.alternateTitleBar && !this.activity.showOverlay) {
                            this.activity.initAlternateTitleBar();
                        } else {
                            this.activity.initTitleBar();
                        }
                        if (this.activity.showOverlay) {
                            StringDecoder.decode("");
                            ViewUtils.show(this.activity.overlayView);
                        } else {
                            this.activity.updateOverlay();
                        }
                    }
                    StringDecoder.decode("");
                    ViewUtils.show(this.activity.webView);
                    this.activity.updateBackButton();
                }
                CommonWebViewActivity commonWebViewActivity2 = this.activity;
                Handler handler3 = commonWebViewActivity2.uiHandler;
                if (handler3 != null) {
                    Runnable runnable3 = commonWebViewActivity2.loadTimeoutRunnable;
                    if (runnable3 != null) {
                        handler3.removeCallbacks(runnable3);
                    }
                }
            } else {
                commonWebViewActivity.reloadPending = false;
            }
        } else if (!Machine.isNetworkOK(commonWebViewActivity.getApplicationContext())) {
            this.activity.loadingInProgress = true;
        }
    }
}
