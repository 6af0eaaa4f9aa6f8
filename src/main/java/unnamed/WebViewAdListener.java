/*
 * Ad callbacks for the common web activity. A closed or shown ad schedules MemoryBoostTask with no
 * delay, while a load or show failure reveals the ad view with a retry listener and schedules the
 * task after 3000 ms. A loaded ad is handed to the activity's video ad worker, and the ErrorInfo
 * show-failure variant only defers to the parent.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.web.CleanerCommonWebActivity;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public class WebViewAdListener extends AdCallbackAdapter {
    public final CleanerCommonWebActivity activity;

    public WebViewAdListener(CleanerCommonWebActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        CleanerCommonWebActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 0 * 1000);
    }

    @Override
    public void onAdFailed(String str) {
        super.onAdFailed(str);
        this.activity.adView.setVisibility(View.VISIBLE);
        // Load failures retry through WebAdRetryListener and show failures through
        // WebAdShowRetryListener, each holding this listener.
        this.activity.adView.setRefrshBtClickListner(new WebAdRetryListener(this));
        CleanerCommonWebActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 3 * 1000);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.videoAdWorker.oO0O0O0(this.activity);
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
        this.activity.adView.setVisibility(View.VISIBLE);
        this.activity.adView.setRefrshBtClickListner(new WebAdShowRetryListener(this));
        CleanerCommonWebActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 3 * 1000);
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        // The tip is shown before MemoryBoostTask is scheduled.
        this.activity.newAdTipView.showTip();
        CleanerCommonWebActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 0 * 1000);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        super.onAdShowFailed(errorInfo);
    }
}
