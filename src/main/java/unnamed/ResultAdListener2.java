/*
 * Ad callbacks for NewResultPageActivity. A loaded ad is passed to the activity's adWorker, and
 * showing or closing the ad swaps the container background between two drawables. Load failures
 * are shown as a toast in debug builds only. The other callbacks add nothing to the parent class.
 */
package unnamed;

import android.widget.Toast;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

/**
 * 结果页广告监听器
 */
public class ResultAdListener2 extends AdCallbackAdapter {

    private final NewResultPageActivity activity;

    public ResultAdListener2(NewResultPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // adWorker can still be null when the ad arrives, and then the loaded ad is not passed on.
        if (this.activity.adWorker != null){
            this.activity.adWorker.oO0O0O0(this.activity);
        }
    }

    @Override
    public void onAdFailed(String errorMessage) {
        if (DebugConfig.DEBUG){
            Toast.makeText(activity.context, "结果页广告加载失败，msg:" + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        // This background stays until onAdClosed sets the white rounded one.
        Checks.applyBackground(activity.adContainer, R.drawable.shape_home_flow_bg);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Checks.applyBackground(activity.adContainer, R.drawable.bg_white_cornor_8);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();
    }
}
