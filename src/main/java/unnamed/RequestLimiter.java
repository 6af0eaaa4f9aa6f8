/*
 * Keeps a list of callbacks waiting on a config request, guarded by the list's own lock. One
 * shared instance is reached through Holder or TaskQueue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the callbacks that wait for the auto-strategy config while a request for it runs;
 * a callback whose wait runs out is taken out again (TargetRemovalTask).
 */
public final class RequestLimiter {
    public static int count;
    public static int limit;

    public final List<DelayedResultCallback> pendingTargets = new ArrayList<>();
    public int runningCount;

    public void enqueue(DelayedResultCallback callback) {
        // Adding locks on the list itself, so code that removes waiters has to lock the same list.
        synchronized (pendingTargets) {
            pendingTargets.add(callback);
        }
    }

    public static final class Holder {
        public static final RequestLimiter INSTANCE = new RequestLimiter();
    }

    public static final class TaskQueue {
        public static final TaskQueue INSTANCE = new TaskQueue();
        /**
         * Both fields point to the same object, Holder.INSTANCE.
         */
        public final RequestLimiter limiter = Holder.INSTANCE;
        public final RequestLimiter queue = Holder.INSTANCE;
    }
}
