/*
 * A singleton that hands out one State object. Each isForeground call asks
 * CleanerApplication.baseApplicationProxy again, so the answer is never cached in this class.
 */
package unnamed;

import com.lorvaria.cleaner.application.CleanerApplication;

/**
 * Whether the app is in the foreground: one of its activities is started (the count that
 * CleanerApplication keeps).
 */
public final class ForegroundMonitor {

    private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

    /**
     * State has no fields of its own, so one instance per monitor is enough for every caller.
     */
    private final State state = new State();

    public static ForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public static final class State {
        public boolean isForeground() {
            return CleanerApplication.baseApplicationProxy.isForeground();
        }
    }
}
