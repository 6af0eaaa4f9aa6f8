/*
 * Keeps a start time for each step name and logs the elapsed milliseconds when that step ends; all
 * access is synchronized.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Times the named steps of a scan and logs how long each took. */
public final class ReportTracker {
    private final Map<String, Long> startTimes = new HashMap<>();

    public static final class Holder {
        public static final ReportTracker instance = new ReportTracker();
    }

    public synchronized void start(String name) {
        startTimes.put(name, SystemClock.elapsedRealtime());
    }

    public synchronized void end(String name) {
        // Removing the start time makes each start count once: an end without a start, or a second
        // end, logs nothing. E.g. a start at 1000 and an end at 1250 logs 250 ms.
        Long start = startTimes.remove(name);
        if (start != null) {
            Log.d("ReportTracker", name + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
