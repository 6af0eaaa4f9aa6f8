/*
 * Holds one shared set of flags and an operation counter for config requests, reached through
 * Holder.instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * State shared by the config requests: whether the one-time profile event was reported (and is being
 * reported), and the operation count sent with each config request.
 */
public class ResponseKeys {

    /**
     * These strings are decoded once, when the class loads. They serve as the log tag and as the
     * response's data and success keys.
     */
    public static final String TAG = StringDecoder.decode("");
    public static final String dataKey = StringDecoder.decode("");
    public static final String successKey = StringDecoder.decode("");

    /**
     * All three flags start false. Because they are atomic, compareAndSet lets exactly one thread
     * win a change from false to true.
     */
    public final AtomicBoolean profileReported = new AtomicBoolean(false);
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final OperationCounter operationCounter = new OperationCounter();

    /**
     * Reads the counter without changing it; the counter starts at zero.
     */
    public long getOperationCount() {
        return operationCounter.getCount();
    }

    public static final class Holder {
        public static final ResponseKeys instance = new ResponseKeys();
    }

    /** Counts operations; its value goes with each config request. */
    public static final class OperationCounter {
        private final AtomicLong count = new AtomicLong();

        public long getCount() {
            return count.get();
        }
    }
}
