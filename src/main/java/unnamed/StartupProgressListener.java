/*
 * When the splash's loading-bar animation ends, posts the view's timeout task unless the view
 * already reached the LOADED state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvaria.cleaner.launch.view.VipTicketStartupView;

/**
 * End of the VIP-ticket splash's loading bar: when it ran its whole time without a loaded splash ad,
 * the view's timeout task ends the loading.
 */
public class StartupProgressListener extends AnimatorListenerAdapter {

    public final VipTicketStartupView view;

    public StartupProgressListener(VipTicketStartupView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Any state other than LOADED, the initial one included, posts the timeout task.
        if (view.state != VipTicketStartupView.State.LOADED) {
            Checks.postTask(view.timeoutRunnable, true);
        }
    }
}
