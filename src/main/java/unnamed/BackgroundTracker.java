/*
 * Eagerly created singleton whose plain public fields callers read and write directly;
 * lastBackgroundTime is 0 until a caller sets it.
 */
package unnamed;

/**
 * When the app last went to the background, and whether the next return skips the splash.
 */
public class BackgroundTracker {
    private static final BackgroundTracker instance = new BackgroundTracker();

    public long lastBackgroundTime;
    public boolean skipNextSplash = false;

    public static BackgroundTracker getInstance() {
        return instance;
    }
}
