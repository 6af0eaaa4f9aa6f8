/*
 * Runnable that, when run, hands its stored activity to the showAdRunnable reached through the
 * controller's own controller field, so the ad display step can be posted now and run later with
 * that activity.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController$2;

public final class ActivityRunnable implements Runnable {
    public final VideoAdTransitionController$2 controller;
    public final Activity activity;

    public ActivityRunnable(VideoAdTransitionController$2 controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        controller.controller.showAdRunnable.runWithContext(activity);
    }
}
