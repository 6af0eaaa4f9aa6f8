package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.web.CommonWebViewActivity;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.web.CommonWebViewActivity;

public class WebViewAdListener extends AdCallbackAdapter {
    public final CommonWebViewActivity activity;

    public WebViewAdListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        CommonWebViewActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 0 * 1000);
    }

    @Override
    public void onAdFailed(String str) {
        super.onAdFailed(str);
        this.activity.adView.setVisibility(View.VISIBLE);
        this.activity.adView.setRetryListener(new WebAdRetryListener(this));
        CommonWebViewActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 3 * 1000);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adWorker.oO0O0O0(this.activity);
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
        this.activity.adView.setVisibility(View.VISIBLE);
        this.activity.adView.setRetryListener(new WebAdShowRetryListener(this));
        CommonWebViewActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 3 * 1000);
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        this.activity.adTracker.trackShow();
        CommonWebViewActivity commonWebViewActivity = this.activity;
        ThreadHelper.postDelayed(new MemoryBoostTask(commonWebViewActivity), 0 * 1000);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        super.onAdShowFailed(errorInfo);
    }
}
