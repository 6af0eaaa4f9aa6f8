/*
 * When the startup animation ends, treats the ad as timed out unless the view is in state 1. It
 * then logs the elapsed time, cancels the ad and sets state 3. If directShowAd is set, it also
 * records a tracking event and finishes the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.launch.view.StartupView;

public class StartupAnimationListener extends AnimatorListenerAdapter {

    public final StartupView view;

    public StartupAnimationListener(StartupView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view.state != 1) {
            LogUtils.logi("appStartLog", StringHelper.appendToString(StringHelper.newBuilderWith("\u5230\u8fbe\u6700\u5927\u52a0\u8f7d\u65f6\u95f4 "), view.lastShowTime, "ms 20\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6"));
            view.cancelAd();
            view.state = 3;
            if (view.directShowAd) {
                EventTracker.trackPenguinCommon("\u542f\u52a8\u5e7f\u544a\u8d85\u65f6\u52a0\u8f7d");
                view.finish();
            }
        }
    }
}
