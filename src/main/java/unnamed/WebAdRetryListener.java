/*
 * Works through the WebViewAdListener's activity: the retry view is hidden first, then oO0oo0o()
 * is called on that activity's videoAdWorker.
 */
package unnamed;

import android.view.View;

/** The retry button shown when the page's free video ad failed to load: hides it and loads the ad again. */
public class WebAdRetryListener implements View.OnClickListener {
    public final WebViewAdListener listener;

    public WebAdRetryListener(WebViewAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.activity.adView.setVisibility(View.GONE);
        listener.activity.videoAdWorker.oO0oo0o();
    }
}
