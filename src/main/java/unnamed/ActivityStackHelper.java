/*
 * Static helper that finishes whichever activity is on top.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** The app's activity stack. */
public final class ActivityStackHelper {
    private ActivityStackHelper() {
    }

    /** Finishes the activity on top. */
    public static void finishCurrent() {
        // ActivityUtils gives null when no activity is alive, and then nothing is finished.
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.finish();
        }
    }
}
