/*
 * Runnable that delivers code 500 to a TaskHolder's pending callback, if one is still set.
 */
package unnamed;

public final class TimeoutCancelTask implements Runnable {
    public final TaskHolder task;

    public TimeoutCancelTask(TaskHolder task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TaskHolder task = this.task;
        TaskHolder.TaskCallback cb = task.callback;
        if (cb != null) {
            // Reports code 500 to the pending callback, then drops it.
            cb.onResult(500);
            StringDecryptor.decrypt("");
            // Clearing the callback makes later runs do nothing, so the code is delivered at most
            // once.
            task.callback = null;
        }
    }
}
