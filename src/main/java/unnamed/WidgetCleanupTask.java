/*
 * Runs WidgetApi's pending action, then clears it so a later run cannot repeat it.
 */
package unnamed;

import com.xm.ark.support.functions.widget.WidgetApi;

public final class WidgetCleanupTask implements Runnable {

    public static final WidgetCleanupTask INSTANCE = new WidgetCleanupTask();

    @Override
    public final void run() {
        WidgetApi.pendingAction.run();
        WidgetApi.pendingAction = null;
    }
}
