/*
 * start stores the wall-clock time under a name, and end logs the elapsed milliseconds under the
 * appStartLog tag. For example, a start at 1000 and an end at 1250 log "name 250ms". Both methods
 * lock the class because they share one map.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash log lines and the time between a named span's start and end.
 */
public final class SplashLog {
    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d("SplashLog", msg);
    }

    public static synchronized void start(String name) {
        startTimes.put(name, System.currentTimeMillis());
    }

    public static synchronized void end(String name) {
        // remove means each start is measured once; an end without a start logs nothing.
        Long start = startTimes.remove(name);
        if (start != null) {
            Log.d("appStartLog", name + " " + (System.currentTimeMillis() - start) + "ms");
        }
    }
}
