/*
 * Process-wide StatSink that passes events to a DefaultStatSink unless an UploadEventFilter
 * rejects them.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ReportDispatcher implements StatSink {

    public static volatile ReportDispatcher instance;
    public final StatSink delegate;
    public UploadEventFilter filter;

    public ReportDispatcher(Context context) {
        delegate = new DefaultStatSink(context);
        filter = new UploadEventFilter(null);
    }

    /**
     * Uses double-checked locking on a volatile field. Only the context from the first call is
     * used; contexts passed in later calls are ignored.
     */
    public static ReportDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportDispatcher.class) {
                if (instance == null) {
                    instance = new ReportDispatcher(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void report(String eventType, JSONObject eventData) {
        if (!filter.shouldFilter(eventType, eventData)) {
            delegate.report(eventType, eventData);
        } else {
            // Filtered events are not reported; only this log call is made.
            StringHelper2.logThree(
                    "Dv9EOz6+WO6o37v70J7s83P0XpDSfqqvOg3Z5z+hujo=",
                    "gmfZtc9KbFeeXEESRDOjDLFflhdBRF5XH8mpB6sgv9dPy2Sd0EWPShbn0Xc94ETs/bP5tFKPnUZpK+/hymL0dw==",
                    "+hOIO9CUqI7GvdkWkBOY0Q=="
            );
        }
    }

    @Override
    public void flush() {
        // Flushing always reaches the delegate, whatever the filter decided for earlier events.
        delegate.flush();
    }

}
