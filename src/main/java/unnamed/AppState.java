package unnamed;

public class AppState {
    public static AppState instance;

    /** Activities started and not yet stopped (ForegroundTracker counts them). */
    public int activityCount;
    /** True until the first activity starts, and again once the last one stops. */
    public boolean wasInBackground = true;
}
