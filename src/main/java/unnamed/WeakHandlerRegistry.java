/*
 * Keeps, for each int event, a list of weak references to Handlers, and gives each live one its
 * own copy of a Message. Both methods lock the registry, so registering and dispatching never
 * overlap.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Handler 回调注册和执行
 */
public class WeakHandlerRegistry {
    public SparseArray handlerMap;

    /**
     * A null handler is ignored. Registering the same handler twice adds two references, and
     * because WeakReference does not override equals, the set used in dispatch keeps both, so that
     * handler gets two messages.
     */
    public void register(int event, Object handler) {
        synchronized (this) {
            if (handler != null) {
                if (handlerMap == null) {
                    handlerMap = new SparseArray();
                }

                ArrayList<WeakReference> handlerList = (ArrayList) handlerMap.get(event);
                if (handlerList == null) {
                    handlerList = new ArrayList();
                    handlerMap.put(event, handlerList);
                }

                // The reference is weak so the registry does not keep the handler alive. A
                // collected handler is skipped during dispatch, but its reference stays in the
                // list.
                WeakReference ref = new WeakReference(handler);
                handlerList.add(ref);
            }
        }
    }

    public void dispatch(int event, Object msgObj) {
        synchronized (this) {
            // With nothing registered yet the map is null and the call does nothing.
            if (handlerMap != null) {
                // The LinkedHashSet keeps order: the event's own handlers come first, then those
                // registered under Integer.MIN_VALUE.
                LinkedHashSet handleSet = new LinkedHashSet();
                ArrayList eventHandlerList = (ArrayList) handlerMap.get(event);
                if (eventHandlerList != null) {
                    handleSet.addAll(eventHandlerList);
                }

                // Integer.MIN_VALUE 下注册的 Handler 接收所有事件
                if (event != Integer.MIN_VALUE) {
                    ArrayList allHandlerList = (ArrayList) handlerMap.get(Integer.MIN_VALUE);
                    if (allHandlerList != null) {
                        handleSet.addAll(allHandlerList);
                    }
                }

                Iterator iterator = handleSet.iterator();

                while (iterator.hasNext()) {
                    WeakReference reference = (WeakReference) iterator.next();
                    if (reference != null) {
                        Object target = reference.get();
                        if (target != null) {
                            // The registered object must be a Handler, or this cast throws during
                            // dispatch.
                            Handler handle = (Handler) target;
                            // Each handler gets a fresh copy of msgObj, which must be a Message,
                            // because one Message cannot be queued more than once.
                            Message message = new Message();
                            message.copyFrom((Message) msgObj);
                            handle.sendMessage(message);
                        }
                    }
                }

            }
        }
    }
}
