/*
 * Starts the startup screen's progress animation when its progress bar exists. It loads the
 * reminder config if none is cached, turns the config's second value from seconds into
 * milliseconds, and logs and tracks that timeout. It then animates progress from 0 to 100 over
 * that time with a decelerating curve and a completion listener.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;

public final class VipTicketAnimStarter implements Runnable {
    public final VipTicketStartupView startupView;

    @Override
    public final void run() {
        VipTicketStartupView vipTicketStartupView = startupView;
        if (vipTicketStartupView.progressBar != null) {
            if (vipTicketStartupView.adSlot == null) {
                vipTicketStartupView.adSlot = QuickenReminder.getInstance().getReminderConfig();
            }
            // A config second value of 5 gives 5000 ms, which also becomes the animator's
            // duration.
            vipTicketStartupView.lastShowTime = vipTicketStartupView.adSlot.second.intValue() * 1000;
            String appLog = StringHelper2.appendLongAndString(StringHelper2.newBuilderWith(" 20广告 开始加载, 配置超时时长 "), vipTicketStartupView.lastShowTime, "ms");
            LogUtils.log("appStartLog", appLog);
            EventTracker.trackPenguinCommon(appLog);
            vipTicketStartupView.animator = ObjectAnimator.ofInt(vipTicketStartupView.progressBar, "progress", 0, 100);
            vipTicketStartupView.animator.setDuration(vipTicketStartupView.lastShowTime);
            vipTicketStartupView.animator.setInterpolator(new DecelerateInterpolator());
            vipTicketStartupView.animator.addListener(new StartupProgressListener(vipTicketStartupView));
            // Checks is notified before start(), so it sees the start ahead of the listener's
            // start callback.
            Checks.onStartupAnimStart();
            vipTicketStartupView.animator.start();
        }
    }

    public VipTicketAnimStarter(VipTicketStartupView view) {
        startupView = view;
    }

}
