/*
 * A singleton created on first call that runs tasks one after another on a single worker thread.
 * It passes state codes to its observers through notifyState.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Deletes APK files one task at a time and tells its observers how far it is (state codes). */
public class ApkCleaner extends ObservableManager {
    public static ApkCleaner instance;

    public final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private ApkCleaner(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ApkCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new ApkCleaner(context);
        }
        return instance;
    }

    public void setStatCode(int code) {
        notifyState(code);
    }

    /**
     * Tasks run in the order they are submitted, and a null task is dropped.
     */
    public void runTask(Runnable task, boolean delay) {
        if (task != null) {
            worker.execute(task);
        }
    }
}
