/*
 * Registers as an application-wide activity lifecycle listener whose every callback is empty, so
 * attaching it observes activities without changing any of them. The static block sets
 * DEFAULT_FLAG to zero when the class is first loaded.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Because it is assigned in the static block rather than by a constant initializer, this field
     * is not inlined into callers.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        new HashSet<>(8);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
