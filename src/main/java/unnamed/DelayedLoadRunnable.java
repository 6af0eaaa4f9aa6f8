/*
 * Checks the startup view's state on each run and ends the splash through onFinish when the
 * condition holds. Otherwise it does nothing and waits for the next post.
 */
package unnamed;

import com.lorvaria.cleaner.launch.view.VipTicketStartupView;

/**
 * Posted whenever a splash slot of VipTicketStartupView is done (failed, closed, timed out): once the
 * first slot no longer loads or shows and the second is done or not in use, the splash ends.
 */
public final class DelayedLoadRunnable implements Runnable {
    public final VipTicketStartupView view;

    public DelayedLoadRunnable(VipTicketStartupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int state = view.state;
        // The first slot counts as done in every state outside these four, so any terminal state
        // qualifies.
        boolean firstDone = state != VipTicketStartupView.State.NO_INIT && state != VipTicketStartupView.State.LOADING
                && state != VipTicketStartupView.State.LOADED && state != VipTicketStartupView.State.SHOWING;
        // secondAdShown is a static flag on the view class, so it is shared by every
        // VipTicketStartupView instance.
        if (firstDone && (VipTicketStartupView.secondAdShown || view.secondAdWorker == null)) {
            view.onFinish();
        }
    }
}
