package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

/** A manager that hands its state codes and result messages to the handlers observing it. */
public class ObservableManager {
    private final CopyOnWriteArrayList<Handler> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Handler handler) {
        if (handler != null && !observers.contains(handler)) {
            observers.add(handler);
        }
    }

    public void removeObserver(Handler handler) {
        observers.remove(handler);
    }

    public void notifyState(int state) {
        for (Handler handler : observers) {
            handler.sendEmptyMessage(state);
        }
    }

    public void notifyMessage(Message message) {
        for (Handler handler : observers) {
            Message copy = Message.obtain(message);
            handler.sendMessage(copy);
        }
    }
}
