/*
 * Timeout step for the startup ad. It destroys the current ads and sets the view's state to 3.
 * Only while the hosting activity is neither finishing nor destroyed, and the view is set to show
 * ads directly, does it record two tracking events and schedule a new ad load.
 */
package unnamed;

import android.app.Activity;

import com.lorvaria.cleaner.launch.view.VipTicketStartupView;

public final class StartupAdTimeoutTask implements Runnable {
    public final VipTicketStartupView view;

    public StartupAdTimeoutTask(VipTicketStartupView vipTicketStartupView) {
        this.view = vipTicketStartupView;
    }

    @Override
    public final void run() {
        VipTicketStartupView vipTicketStartupView = this.view;
        vipTicketStartupView.destroyAds();
        vipTicketStartupView.state = 3;
        // getContext is cast to Activity, so the view must have been created with an activity
        // context or the cast throws ClassCastException.
        if (((Activity) vipTicketStartupView.getContext()) != null && !((Activity) vipTicketStartupView.getContext()).isFinishing() && !((Activity) vipTicketStartupView.getContext()).isDestroyed() && vipTicketStartupView.directShowAd) {
            EventTracker.trackPenguinCommon("启动广告超时加载");
            EventTracker.trackEvent("新埋点——启动广告超时加载");
            vipTicketStartupView.scheduleAdLoad();
        }
    }
}
