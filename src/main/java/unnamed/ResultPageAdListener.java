/*
 * Ad callbacks for the result page. Once the ad loads, it is shown through the activity's
 * adWorker. After it appears, a background is applied to the ad container. Load failures show a
 * toast only in debug builds. The remaining callbacks either do nothing or just call the adapter's
 * version.
 */
package unnamed;

import android.widget.Toast;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

public class ResultPageAdListener extends AdCallbackAdapter {
    public final NewResultPageActivity activity;

    public ResultPageAdListener(NewResultPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (activity.adWorker != null) {
            // Skipped when the activity has no adWorker.
            activity.adWorker.oO0O0O0(activity);
        }
    }

    @Override
    public void onAdFailed(String s) {
        if (DebugConfig.DEBUG) {
            Toast.makeText(activity.context, "结果页广告加载失败，msg:" + s, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        // Sets the container background only after the ad has shown.
        Checks.setBackgroundRes(activity.adContainer, R.drawable.shape_home_flow_bg);
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
    }
}
