/*
 * Ad callbacks for the result page interstitial. When the ad loads, it is shown on the ad activity
 * unless that activity is finishing or gone. When the ad is shown, fails to load or fails to show,
 * the result activity is told the ad flow is over, and a successful show also stores the show
 * time. Debug builds show a toast for each load, show and failure.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

public class ResultPageAdListener3 extends AdCallbackAdapter {
    public final NewResultPageActivity resultActivity;
    public final Activity adActivity;

    public ResultPageAdListener3(NewResultPageActivity resultActivity, Activity adActivity) {
        this.resultActivity = resultActivity;
        this.adActivity = adActivity;
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        if (DebugConfig.DEBUG) {
            Toast.makeText(adActivity, "30010插屏展示成功", Toast.LENGTH_SHORT).show();
        }
        // The time is stored in milliseconds under RESULT_AD_RECORD_TIME_KEY, before
        // onAdFlowFinished runs.
        long recordTime = System.currentTimeMillis();
        MmkvPrefs.store.encode("RESULT_AD_RECORD_TIME_KEY", recordTime);
        int stateFlag = NewResultPageActivity.stateFlag;
        resultActivity.onAdFlowFinished();
    }

    @Override
    public void onAdShowFailed() {
        int stateFlag = NewResultPageActivity.stateFlag;
        resultActivity.onAdFlowFinished();
    }

    /**
     * A click takes no action here; closing the ad is left to the base class and does not call
     * onAdFlowFinished.
     */
    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        // In this case the method returns without showing the ad and without calling
        // onAdFlowFinished.
        if ((adActivity == null) || adActivity.isFinishing()
                || adActivity.isDestroyed()) {
            return;
        }
        if (DebugConfig.DEBUG) {
            Toast.makeText(adActivity, "30010插屏加载成功", Toast.LENGTH_SHORT).show();
        }
        resultActivity.adWorker.show(adActivity);
    }

    @Override
    public void onAdFailed(String msg) {
        if (DebugConfig.DEBUG) {
            Toast.makeText(adActivity, "结果页广告加载失败，msg:" + msg, Toast.LENGTH_SHORT).show();
        }
        int stateFlag = NewResultPageActivity.stateFlag;
        resultActivity.onAdFlowFinished();
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
    }
}
