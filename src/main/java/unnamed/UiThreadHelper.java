/*
 * Sends tasks to the main thread through one shared Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread: at once when already there (and allowed), else posted. */
public final class UiThreadHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadHelper() {
    }

    public static void runInUiThread(Runnable task, boolean runNowIfMain) {
        // With runNowIfMain false, the task is always posted, even from the main thread, so it
        // runs only after the current message finishes.
        if (runNowIfMain && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
