/*
 * Runnable that sends one TRACK event to the SensorsTracker singleton, carrying count and
 * totalCount as two JSON properties.
 */
package unnamed;

import com.xm.ark.sensorsdata.EventType;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEventTask implements Runnable {
    public final long count;
    public final int totalCount;

    public TrackEventTask(long count, int totalCount) {
        this.count = count;
        this.totalCount = totalCount;
    }

    @Override
    public void run() {
        // Negative counts send nothing; zero is still tracked.
        if (this.count >= 0) {
            JSONObject properties = new JSONObject();
            try {
                properties.put(StringDecryptor.decrypt(""), this.count);
                properties.put(StringDecryptor.decrypt(""), this.totalCount);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String tag = SensorsTracker.TAG;
                SensorsTracker tracker = SensorsTracker.Holder.instance;
                String eventName = StringDecryptor.decrypt("");
                // Throws NullPointerException before tracking if the singleton is missing.
                Objects.requireNonNull(tracker);
                tracker.track(EventType.TRACK, eventName, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
