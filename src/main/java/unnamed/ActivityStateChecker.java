/*
 * Static check of whether a context is an activity that is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a page is gone: its callers show an ad or a prompt only when this answers false, that is
 * while the activity is neither finishing nor destroyed (a context that is no activity is never gone).
 */
public final class ActivityStateChecker {
    private ActivityStateChecker() {
    }

    /**
     * An application or service context gives false, so callers go on with it.
     */
    public static boolean isActive(Context context) {
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
