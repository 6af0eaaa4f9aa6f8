/*
 * Wraps a StartupView so that its finish call can be handed around as a Runnable and run later, on
 * whichever thread executes it.
 */
package unnamed;

import com.lorvaria.cleaner.launch.view.StartupView;

/**
 * Ends the splash (StartupView.finish).
 */
public final class FinishRunnable implements Runnable {
    public final StartupView startupView;

    public FinishRunnable(StartupView view) {
        startupView = view;
    }

    @Override
    public final void run() {
        startupView.finish();
    }
}
