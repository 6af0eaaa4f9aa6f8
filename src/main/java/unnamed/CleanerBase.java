/*
 * Sends one message to every registered handler, each receiving its own copy.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the scan engines: hands the messages a scan sends (start, files found, end, deleted size)
 * to every page handler registered with it.
 */
public class CleanerBase {
    /**
     * The copy-on-write list lets handlers register or unregister while dispatch is iterating,
     * with no ConcurrentModificationException.
     */
    public final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public void register(Handler handler) {
        handlers.add(handler);
    }

    public void unregister(Handler handler) {
        handlers.remove(handler);
    }

    public void dispatch(Message msg) {
        for (Handler handler : handlers) {
            // Message.obtain(msg) copies what, arg1, arg2, obj, data and target, and each handler
            // needs its own copy because one Message cannot be queued twice.
            Message copy = Message.obtain(msg);
            handler.sendMessage(copy);
        }
    }
}
