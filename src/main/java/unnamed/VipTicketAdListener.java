/*
 * Reward-ad callbacks for the startup ticket view. Finishing the video, failing to show in either
 * form, closing, failing to load and stimulate success each set the static secondAdShown flag,
 * hide the second ad container and call scheduleAdLoad. Load failure also calls requestConfig
 * first, and a successful load only calls requestConfig.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public class VipTicketAdListener extends AdCallbackAdapter {

    public final VipTicketStartupView view;

    public VipTicketAdListener(VipTicketStartupView view) {
        this.view = view;
    }

    @Override
    public void onRewardFinish() {
        // Sets the flag only, without hiding the container or scheduling a load.
        super.onRewardFinish();
        VipTicketStartupView.secondAdShown = true;
    }

    @Override
    public void onVideoFinish() {
        VipTicketStartupView.secondAdShown = true;
        view.secondAdContainer.setVisibility(View.GONE);
        view.scheduleAdLoad();
    }

    /**
     * Defers to the base class without touching the flag or the container.
     */
    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
    }

    /**
     * Empty body without calling super, so the base handling does not run.
     */
    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        super.onAdShowFailed(errorInfo);
        JSON.toJSONString(errorInfo);
        VipTicketStartupView.secondAdShown = true;
        view.secondAdContainer.setVisibility(View.GONE);
        view.scheduleAdLoad();
    }

    @Override
    public void onAdShowFailed() {
        VipTicketStartupView.secondAdShown = true;
        view.secondAdContainer.setVisibility(View.GONE);
        view.scheduleAdLoad();
    }

    @Override
    public void onAdClosed() {
        VipTicketStartupView.secondAdShown = true;
        view.secondAdContainer.setVisibility(View.GONE);
        view.scheduleAdLoad();
    }

    @Override
    public void onAdFailed(String msg) {
        VipTicketStartupView.secondAdShown = true;
        view.secondAdContainer.setVisibility(View.GONE);
        AdSdkManager.requestConfig();
        view.scheduleAdLoad();
    }

    /**
     * Neither sets the flag nor schedules a load.
     */
    @Override
    public void onAdLoaded() {
        AdSdkManager.requestConfig();
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
        super.onAdExtraReward(rewardInfo);
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
        VipTicketStartupView.secondAdShown = true;
        view.secondAdContainer.setVisibility(View.GONE);
        view.scheduleAdLoad();
    }
}
