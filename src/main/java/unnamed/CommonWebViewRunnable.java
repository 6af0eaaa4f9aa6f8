/*
 * Runnable that, when run, passes the captured activity's contentView to Checks.refreshView and
 * does nothing else.
 */
package unnamed;

import com.lorvaria.cleaner.web.CleanerCommonWebActivity;

public class CommonWebViewRunnable implements Runnable {
    public final CleanerCommonWebActivity activity;

    public CommonWebViewRunnable(CleanerCommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Checks.refreshView(activity.contentView);
    }
}
