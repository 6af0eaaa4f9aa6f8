package unnamed;

import com.lorvaria.cleaner.module.home.weixin.WechatCleanActivity;
import com.xm.ark.adcore.core.IAdListener;

/**
 * Ad listener for WechatCleanActivity that logs load results and shows or hides the activity's ad
 * container.
 */
public class WechatAdListener implements IAdListener {
    public final WechatCleanActivity activity;

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onVideoFinish() {
    }

    public WechatAdListener(WechatCleanActivity wechatCleanActivity) {
        this.activity = wechatCleanActivity;
    }

    @Override
    public void onAdFailed(String str) {
        String str2 = WechatCleanActivity.TAG;
        EventTracker3.log(WechatCleanActivity.TAG, "onAdFailed: " + str);
        // 8 is View.GONE, so the container also stops taking layout space when the ad fails.
        this.activity.adContainer.setVisibility(8);
    }

    @Override
    public void onAdLoaded() {
        String str = WechatCleanActivity.TAG;
        EventTracker3.log(WechatCleanActivity.TAG, "onAdLoaded");
        WechatCleanActivity wechatCleanActivity = this.activity;
        // The ad is shown only when the activity has an adWorker and ActivityStateChecker.isActive
        // returns false for it.
        if (wechatCleanActivity.adWorker != null && !ActivityStateChecker.isActive(wechatCleanActivity)) {
            // 0 is View.VISIBLE; the container is made visible before show places the ad in it.
            this.activity.adContainer.setVisibility(0);
            WechatCleanActivity wechatCleanActivity2 = this.activity;
            wechatCleanActivity2.adWorker.show(wechatCleanActivity2);
        }
    }
}
