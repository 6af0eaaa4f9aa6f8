/*
 * Ad listener that the controller builds for one activity. Closing the ad runs the controller's
 * dismissRunnable, and a failure first shows a short toast. Finishing the reward asks
 * JindouFloatController for the reward, with a $3 listener for the result. A loaded ad is either
 * shown at once or posted again after a delay.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.widget.Toast;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;

import unnamed.AdCallbackAdapter;
import unnamed.ActivityRunnable;
import unnamed.StringDecoder;

public class VideoAdTransitionController$2 extends AdCallbackAdapter {

    public final VideoAdTransitionController controller;
    public final Activity activity;

    public VideoAdTransitionController$2(VideoAdTransitionController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        controller.dismissRunnable.run();
    }

    @Override
    public void onAdFailed(String errorMsg) {
        ToastUtils.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        controller.dismissRunnable.run();
    }

    @Override
    public void onRewardFinish() {
        JindouFloatController.getInstance().requestReward(new VideoAdTransitionController$3(controller));
    }

    @Override
    public void onAdLoaded() {
        // pendingShow is set when no dialog was shown; the ad is then shown at once through
        // showAdRunnable, which calls preloadForActivity with this activity.
        if (controller.pendingShow) {
            controller.showAdRunnable.runWithContext(activity);
        } else {
            // Otherwise the work waits until 2000 ms have passed since lastShowTime: an ad loaded
            // 500 ms after the call waits another 1500 ms.
            ThreadUtils.runInUIThreadDelayed(new ActivityRunnable(this, activity),
                    2000 - (System.currentTimeMillis() - controller.lastShowTime));

        }
    }
}
