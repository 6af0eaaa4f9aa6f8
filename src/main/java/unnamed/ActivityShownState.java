/*
 * One shared instance is created when the class loads; activityShown starts false, and nothing
 * here resets it.
 */
package unnamed;

/**
 * Set by ActivityLifecycleTracker when one of the activities it watches for has been created.
 */
public class ActivityShownState {
    private static final ActivityShownState instance = new ActivityShownState();

    public boolean activityShown = false;

    public static ActivityShownState getInstance() {
        return instance;
    }
}
