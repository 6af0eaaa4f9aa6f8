package unnamed;

import android.app.Activity;
import android.content.Context;

/** Whether a page is still showing. */
public final class ActivityStateChecker {
    private ActivityStateChecker() {
    }

    /** True for an activity that is neither finishing nor destroyed; false for any other context. */
    public static boolean isActive(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
