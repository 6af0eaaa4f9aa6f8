/*
 * Animates the startup view's progress bar from 0 to 100 with deceleration, over the ad slot's
 * configured timeout, and hands the animation's completion to StartupAnimationListener.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.launch.view.StartupView;

/**
 * Runs the splash's loading bar for the time the ad slot allows; at its end without a loaded ad
 * StartupAnimationListener ends the splash.
 */
public final class LoadAdRunnable implements Runnable {
    public final StartupView startupView;

    public LoadAdRunnable(StartupView view) {
        startupView = view;
    }

    @Override
    public final void run() {
        StartupView view = startupView;
        // Without a progress bar, neither the timer animation nor its end listener starts.
        if (view.progressBar != null) {
            // The slot's second value is taken as seconds, so 5 becomes 5000 ms, kept on the view
            // for the log and the duration.
            view.lastShowTime = view.adSlot.second.intValue() * 1000L;
            LogUtils.log("appStartLog", " 20广告 开始加载, 配置超时时长 " + view.lastShowTime + "ms");
            view.animator = ObjectAnimator.ofInt(view.progressBar, "progress", 0, 100);
            view.animator.setDuration(view.lastShowTime);
            view.animator.setInterpolator(new DecelerateInterpolator());
            // The listener is added before start so that it receives the animation's end.
            view.animator.addListener(new StartupAnimationListener(view));
            view.animator.start();
        }
    }
}
