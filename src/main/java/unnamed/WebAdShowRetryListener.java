/*
 * Works through the WebViewAdListener's activity: the retry view is hidden first, then oO0O0O0 is
 * called on its videoAdWorker with that activity.
 */
package unnamed;

import android.view.View;

/** The retry button shown when the page's loaded video ad failed to show: hides it and shows the ad again. */
public class WebAdShowRetryListener implements View.OnClickListener {
    public final WebViewAdListener listener;

    public WebAdShowRetryListener(WebViewAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.activity.adView.setVisibility(View.GONE);
        listener.activity.videoAdWorker.oO0O0O0(listener.activity);
    }
}
