/*
 * Listens to ad events on the payment-success screen. A load failure shows a toast only when
 * DebugConfig.DEBUG is set. A shown ad gives the binding's flow layout the home flow background,
 * and a loaded ad triggers the ad worker's preload for the activity. Show failures and clicks are
 * ignored; the remaining events defer to AdCallbackAdapter.
 */
package unnamed;

import android.widget.Toast;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.activity.PaySuccessActivity;
import com.lorvaria.cleaner.databinding.ActivityPaySuccessBinding;
import com.xmiles.tool.base.activity.AbstractActivity;

/**
 * 付费成功界面广告加载监听
 */
public class PaySuccessAdListener extends AdCallbackAdapter {

    public final PaySuccessActivity activity;

    public PaySuccessAdListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowFailed() {

    }

    @Override
    public void onAdFailed(String msg) {
        if (DebugConfig.DEBUG) {
            // The toast text is a StringDecryptor result followed by the failure message.
            Toast.makeText(activity, StringDecryptor.decrypt("") + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        AbstractActivity paySuccessActivity = activity;
        // The binding field is typed generically on AbstractActivity, so it is cast to
        // ActivityPaySuccessBinding to reach flowLayout.
        Checks.applyBackground(((ActivityPaySuccessBinding) paySuccessActivity.binding).flowLayout, R.drawable.shape_home_flow_bg);
    }


    @Override
    public void onAdLoaded() {
        // Preloading is skipped when the activity has no ad worker yet.
        if (activity.adWorker != null) {
            activity.adWorker.preloadForActivity(activity);
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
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
