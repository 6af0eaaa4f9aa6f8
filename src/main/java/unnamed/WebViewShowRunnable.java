/*
 * Runnable that puts a CommonWebViewActivity into its error state. It sets the loading and reload
 * flags, hides the web view, loading page and loading dialog, and then shows the error view.
 */
package unnamed;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;

public class WebViewShowRunnable implements Runnable {

    public final CommonWebViewActivity activity;

    public WebViewShowRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The DEBUG check guards only a string lookup; all the steps below run either way.
        if (activity.DEBUG) {
            StringDecryptor.decrypt("");
        }
        // Both flags are set before any view is changed.
        activity.loadingInProgress = true;
        activity.reloadPending = true;
        StringDecryptor.decrypt("");
        ViewUtils.hide(activity.webView);
        activity.hideLoadingPage();
        activity.hideLoadingDialog();
        StringDecryptor.decrypt("");
        ViewUtils.show(activity.errorView);
    }
}
