/*
 * Sends state codes and messages out to the registered Handlers. Each handler gets its own
 * Message, delivered on its own queue. postMessage and sendMessage both end in notifyMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

/** A manager that hands its state codes and result messages to the handlers observing it. */
public class ObservableManager {
    /**
     * A copy-on-write list means each notify loop runs over a snapshot, so handlers added or
     * removed meanwhile don't disturb it.
     */
    private final CopyOnWriteArrayList<Handler> observers = new CopyOnWriteArrayList<>();
    /** Handlers registered per message code (JunkScanHandler drops its own from ApkManager's). */
    public WeakHandlerRegistry handlerRegistry;

    public void addObserver(Handler handler) {
        // Null and already-added handlers are ignored, so a handler is never notified twice per
        // call.
        if (handler != null && !observers.contains(handler)) {
            observers.add(handler);
        }
    }

    public void removeObserver(Handler handler) {
        observers.remove(handler);
    }

    public void notifyState(int state) {
        for (Handler handler : observers) {
            // The state code arrives as the message's what field, with no payload.
            handler.sendEmptyMessage(state);
        }
    }

    /** The form JunkCleanManager's scan handler posts its results in. */
    public void postMessage(Message message) {
        notifyMessage(message);
    }

    /** The form BoostManager's kill task and AppInfoRepository's result task send in. */
    public void sendMessage(Message message) {
        notifyMessage(message);
    }

    public void notifyMessage(Message message) {
        for (Handler handler : observers) {
            // A Message can sit in only one queue, so each handler gets a Message.obtain copy. The
            // passed message itself is never sent.
            Message copy = Message.obtain(message);
            handler.sendMessage(copy);
        }
    }
}
