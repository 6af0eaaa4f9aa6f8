/*
 * Hides the progress bar of the given CommonWebViewActivity each time it runs, and does nothing
 * else to the page.
 */
package unnamed;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/** Posted when the page reached 100 %: the progress bar goes away. */
public class LoadRetryRunnable implements Runnable {
    public final CommonWebViewActivity activity;

    public LoadRetryRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewUtils.hide(activity.progressBar);
    }
}
