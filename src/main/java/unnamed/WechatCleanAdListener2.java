/*
 * Ad callbacks for WechatCleanActivity. A loaded ad is shown only while the activity is alive and
 * has an adWorker. A shown, show-failed or load-failed ad marks the ad flow done and lets the
 * activity continue, and clicks are ignored.
 */
package unnamed;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.WechatCleanActivity;

public class WechatCleanAdListener2 extends AdCallbackAdapter {
    public final WechatCleanActivity activity;

    public WechatCleanAdListener2(WechatCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (!activity.isDestroyed() && !activity.isFinishing() && activity.adWorker != null) {
            activity.adWorker.oO0O0O0(activity);
        }
    }

    @Override
    public void onAdShowed() {
        // Only a successful show sets the flow container's background.
        Checks.setBackground(activity.flowContainer, R.drawable.shape_home_flow_bg);
        activity.adFlowDone = true;
        activity.continueAfterAd();
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
        activity.adFlowDone = true;
        activity.continueAfterAd();
    }

    @Override
    public void onAdFailed(String error) {
        activity.adFlowDone = true;
        activity.continueAfterAd();
    }

    @Override
    public void onAdClicked() {
    }
}
