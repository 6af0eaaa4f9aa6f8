/*
 * Ad callbacks that drive how WechatCleanActivity exits. Closing or clicking the ad finishes the
 * activity, and a failed show posts WechatCleanFinishTask 500 ms later. Load results set adFailed.
 * The remaining callbacks only defer to AdCallbackAdapter.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.Toast;

import com.lorvaria.cleaner.module.home.weixin.WechatCleanActivity;

/**
 * 回调监听器
 */
public class WechatCleanAdListener extends AdCallbackAdapter {

    public final WechatCleanActivity activity;

    public WechatCleanAdListener(WechatCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // adContainer is cleared only when it is present. A successful load also resets adFailed
        // from any earlier failure.
        FrameLayout adContainer = activity.adContainer;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        activity.adFailed = false;
    }

    @Override
    public void onAdFailed(String errMsg) {
        activity.adFailed = true;
    }

    @Override
    public void onAdShowFailed() {
        activity.adContainer.postDelayed(new WechatCleanFinishTask(this), 500);
        // The toast appears only when DebugConfig.DEBUG is set.
        if (DebugConfig.DEBUG) {
            Toast.makeText(activity.getApplicationContext(), "显示Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        activity.finish();
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
    }
}
