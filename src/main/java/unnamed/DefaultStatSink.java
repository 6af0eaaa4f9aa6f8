/*
 * Keeps events in memory and, on flush, sends them as one JSON batch through FunNetController3.
 * Both methods are synchronized on the sink, so a report from another thread cannot interleave
 * with a flush.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stat sink the dispatcher starts with: keeps the events and posts them to the SDK's statistics
 * server on flush.
 */
public final class DefaultStatSink implements StatSink {

    public final FunNetController3 controller;
    public final List<JSONObject> pending = new ArrayList<>();

    public DefaultStatSink(Context context) {
        controller = new FunNetController3(context);
    }

    @Override
    public synchronized void report(String eventType, JSONObject eventData) {
        JSONObject event = new JSONObject();
        try {
            // A JSONException is only printed. The event is still queued with whichever fields
            // were set.
            event.put(StringDecoder.decode(""), eventType);
            event.put(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pending.add(event);
    }

    @Override
    public synchronized void flush() {
        // An empty buffer sends nothing.
        if (pending.isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // new JSONArray(pending) copies the current events into its own list, so clearing
            // pending afterwards leaves the request body intact.
            body.put(StringDecoder.decode(""), new JSONArray(pending));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The buffer is cleared before the request is made, so a later flush never sends these
        // events again.
        pending.clear();
        controller.requestBuilder().Url(controller.getUrl(StringDecoder.decode(""))).Json(body).build().request();
    }
}
