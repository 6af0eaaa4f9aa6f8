/*
 * Runnable that removes one callback from the shared RequestLimiter's pendingTargets, obtained
 * through TaskQueue.INSTANCE.
 */
package unnamed;

public final class TargetRemovalTask implements Runnable {
    public final DelayedResultCallback target;

    @Override
    public final void run() {
        DelayedResultCallback callback = target;
        int count = RequestLimiter.count;
        RequestLimiter.TaskQueue taskQueue = RequestLimiter.TaskQueue.INSTANCE;
        RequestLimiter requestLimiter = taskQueue.limiter;
        // Locks the collection itself, so the removal is serialized with any other code that
        // synchronizes on pendingTargets.
        synchronized (requestLimiter.pendingTargets) {
            requestLimiter.pendingTargets.remove(callback);
        }
    }

    public TargetRemovalTask(DelayedResultCallback delayedResultCallback) {
        this.target = delayedResultCallback;
    }
}
