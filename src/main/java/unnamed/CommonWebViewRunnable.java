package unnamed;

import com.lorvaria.cleaner.module.web.CommonWebViewActivity;

public class CommonWebViewRunnable implements Runnable {
    public final CommonWebViewActivity activity;

    public CommonWebViewRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Checks.refreshView(activity.contentView);
    }
}
