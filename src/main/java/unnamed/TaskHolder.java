/*
 * Bundles a Handler, a pending Runnable and a callback that receives an integer result code; only
 * the callback is set by the constructor.
 */
package unnamed;

import android.os.Handler;

public class TaskHolder {

    public Handler handler;
    public Runnable task;
    public TaskCallback callback;

    public TaskHolder(TaskCallback callback) {
        this.callback = callback;
    }

    public interface TaskCallback {
        void onResult(int resultCode);
    }
}
