/*
 * onTick is empty, so ticks have no effect on the page. Only the single onFinish call reaches the
 * activity.
 */
package unnamed;

import com.xm.ark.adcore.web.CommonWebViewActivity;

/** When the web task's first countdown runs out, the page's task progress moves on. */
public class CountdownCallback implements SplashCallback {
    public final CommonWebViewActivity activity;

    public CountdownCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.updateTaskProgress();
    }
}
