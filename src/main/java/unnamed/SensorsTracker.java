/*
 * Wraps SensorsDataAPI so that nothing is sent while restricted. trackEvent queues the event
 * together with its listeners, and setRestricted(false) drains the queue in arrival order. send
 * routes PROFILE_SET_ONCE to profileSetOnce and every other type to track. It then answers through
 * the Volley listener types: an exception goes to the error listener, otherwise the response
 * listener is called.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.sensorsdata.EventType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 神策统计（com.sensorsdata）的封装：隐私模式下（未同意隐私协议）事件先存下，解除限制后补发
 */
public class SensorsTracker {
    public static final String TAG = "SensorsTracker";

    /**
     * Lazy holder: the instance is created when Holder is first touched, and INSTANCE is the same
     * object under a second name.
     */
    public static class Holder {
        public static final SensorsTracker instance = new SensorsTracker();
        public static final SensorsTracker INSTANCE = instance;
    }

    /** 隐私模式：隐私协议未同意前为 true */
    public boolean restricted = MmkvStore2.getBool("is_first_show_privacy_dialog", true);
    /**
     * Each entry is a five-slot array of type, name, properties, listener and errorListener, in
     * the order setRestricted casts them back.
     */
    public final List<Object[]> pendingEvents = new ArrayList<>();

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
        if (!restricted) {
            List<Object[]> events;
            synchronized (pendingEvents) {
                // Copies and clears under the lock, then sends outside it, so each queued event is
                // sent once and a slow send does not block trackEvent.
                events = new ArrayList<>(pendingEvents);
                pendingEvents.clear();
            }
            for (Object[] e : events) {
                send((EventType) e[0], (String) e[1], (JSONObject) e[2], (Response.Listener<JSONObject>) e[3], (Response.ErrorListener) e[4]);
            }
        }
    }

    public void onPrivacyStateChanged(boolean restricted) {
        setRestricted(restricted);
    }

    public void track(EventType type, String eventName, JSONObject properties) {
        trackEvent(type, eventName, properties, null, null);
    }

    public void trackEvent(EventType type, String eventName, JSONObject properties,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (restricted) {
            synchronized (pendingEvents) {
                pendingEvents.add(new Object[]{type, eventName, properties, listener, errorListener});
            }
            return;
        }
        send(type, eventName, properties, listener, errorListener);
    }

    private void send(EventType type, String eventName, JSONObject properties,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            if (type == EventType.PROFILE_SET_ONCE) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().track(eventName, properties);
            }
        } catch (Exception e) {
            if (errorListener != null) {
                // The exception is wrapped in a VolleyError, and the return skips the success
                // listener.
                errorListener.onErrorResponse(new VolleyError(e));
            }
            return;
        }
        if (listener != null) {
            // The listener gets back the same properties object that was tracked.
            listener.onResponse(properties);
        }
    }
}
