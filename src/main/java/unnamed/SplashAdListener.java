/*
 * Turns ad lifecycle callbacks for the startup view into updates of the view's state code, the
 * shared firstAdShown flag, logging and tracking, and follow-up calls on the view. The state codes
 * set here are 1 loaded, 2 shown, 3 load failed, 4 show failed, 5 video finished and 6 closed.
 * When directShowAd is set, a load success shows the ad at once and a load failure calls
 * scheduleAdLoad. Show failure, close, video finish and stimulate success also call
 * scheduleAdLoad.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public class SplashAdListener extends AdCallbackAdapter {

    public final VipTicketStartupView view;

    public SplashAdListener(VipTicketStartupView view) {
        this.view = view;
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {
        super.onAdExtraReward(extraRewardInfo);
    }

    @Override
    public void onAdFailed(String msg) {
        // firstAdShown is set on failure paths as well as display paths, so it becomes true once
        // the attempt reaches any outcome past loading.
        VipTicketStartupView.firstAdShown = true;
        EventTracker.trackPenguinCommon("\u542f\u52a8\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25");

        SplashLog.end("\u5f00\u5c4f\u52a0\u8f7d\u5230\u52a0\u8f7d\u5931\u8d25");
        // Config is requested after both load success and load failure.
        AdSdkManager.requestConfig();
        LogUtils.logD("appStartLog", StringHelper.newBuilderWith(" 20\u5e7f\u544a \u52a0\u8f7d\u5931\u8d25").append(String.format(" msg=%s", msg)).toString());
        this.view.state = 3;
        // Without directShowAd, only state 3 is recorded here.
        if (this.view.directShowAd) {
            this.view.scheduleAdLoad();
        }
    }

    @Override
    public void onAdLoaded() {
        SplashLog.end("\u5f00\u5c4f\u52a0\u8f7d\u5230\u52a0\u8f7d\u6210\u529f");
        EventTracker.trackPenguinCommon("\u542f\u52a8\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
        AdSdkManager.requestConfig();
        this.view.state = 1;
        this.view.stopAnimation();
        // Elapsed time is the current time minus the view's startTime, both in milliseconds.
        LogUtils.logD("appStartLog", " 20\u5e7f\u544a \u52a0\u8f7d\u6210\u529f cost time"
                + (System.currentTimeMillis() - this.view.startTime)
                + ",directShowAd=" + this.view.directShowAd);
        // showAd receives 1 on load success and 2 from the display and show-failure callbacks.
        if (this.view.directShowAd) {
            this.view.showAd(1);
        }
    }

    @Override
    public void onAdShowFailed() {
        VipTicketStartupView.firstAdShown = true;
        this.view.state = 4;
        // showAd(2) is skipped when AdFlags.adShowHandled is already true, but scheduleAdLoad
        // still runs.
        if (!AdFlags.adShowHandled) {
            this.view.showAd(2);
        }
        this.view.scheduleAdLoad();
    }

    @Override
    public void onAdShowed() {
        VipTicketStartupView.firstAdShown = true;
        SplashLog.end("\u5f00\u5c4f\u52a0\u8f7d\u5230\u5c55\u793a\u6210\u529f");
        LogUtils.logD("appStartLog", " 20\u5e7f\u544a \u5f00\u59cb\u5c55\u793a");
        long now = System.currentTimeMillis();
        // Stores the display time in milliseconds under a fixed key in the MMKV store.
        MmkvPrefs.store.encode("SPLASH_AD_SHOWN_TIMESTAMP_20", now);

        this.view.state = 2;

        if (!AdFlags.adShowHandled) {
            this.view.showAd(2);
        }
    }

    @Override
    public void onAdClosed() {
        VipTicketStartupView.firstAdShown = true;
        LogUtils.logD("appStartLog", " 20\u5e7f\u544a \u5173\u95ed");
        this.view.state = 6;
        this.view.scheduleAdLoad();
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();
        VipTicketStartupView.firstAdShown = true;
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
        VipTicketStartupView.firstAdShown = true;
        this.view.scheduleAdLoad();
    }

    @Override
    public void onVideoFinish() {
        VipTicketStartupView.firstAdShown = true;
        LogUtils.logD("appStartLog", " 20\u5e7f\u544a \u64ad\u653e\u5b8c\u6210");
        this.view.state = 5;
        this.view.scheduleAdLoad();
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        super.onAdShowFailed(errorInfo);
        JSON.toJSONString(errorInfo);
        VipTicketStartupView.firstAdShown = true;
        this.view.state = 4;

        if (!AdFlags.adShowHandled) {
            this.view.showAd(2);
        }
        this.view.scheduleAdLoad();
    }
}
