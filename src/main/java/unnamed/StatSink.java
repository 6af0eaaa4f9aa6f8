/*
 * StatWorker calls report once for each cached event, then flush once after the whole batch.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Where statistics events go: one event at a time, sent out on flush.
 */
public interface StatSink {

    void report(String eventType, JSONObject eventData);

    void flush();
}
