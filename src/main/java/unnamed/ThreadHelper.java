/*
 * Wraps one main-thread Handler and two executors: a cached pool for unordered background work and
 * a single thread for work that must run in submission order. post, postDelayed, runDelayed and
 * runInUiThreadDelayed all queue on the main looper the same way. execute, cachedExecutor and
 * runInBackground all use the cached pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on the main thread (now or later) or on background threads. */
public final class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService CACHED = Executors.newCachedThreadPool();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private ThreadHelper() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runInUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Runs at once when called on the main thread, else posts it there. */
    public static void runInUiThread(Runnable task) {
        // Comparing loopers tells whether the caller is already on the main thread; if so, the
        // task runs inline before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /**
     * Removes every pending post of this exact Runnable instance, so callers must pass the same
     * object they posted. A task that is already running is not stopped.
     */
    public static void removeFromUiThread(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void execute(Runnable task) {
        CACHED.execute(task);
    }

    public static void cachedExecutor(Runnable task) {
        CACHED.execute(task);
    }

    public static void runInBackground(Runnable task) {
        CACHED.execute(task);
    }

    /** Runs on the one worker thread, in the order given. */
    public static void runOnWorker(Runnable task) {
        WORKER.execute(task);
    }
}
