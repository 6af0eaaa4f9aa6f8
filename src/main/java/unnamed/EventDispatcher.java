/*
 * Collects results arriving through onResult in a queue and drains them on the EventBus executor,
 * with at most one drain task submitted at a time. The scheduled flag, changed under this object's
 * monitor, decides whether a new result must submit the task. The drain loop dispatches messages
 * until the queue stays empty after a timed wait, then clears the flag so the next result
 * schedules a fresh task.
 */
package unnamed;

import java.util.logging.Level;

public final class EventDispatcher implements Runnable, ResultCallback3 {

    public final EventQueue queue;
    public volatile boolean scheduled;
    public final EventBus processor;

    public EventDispatcher(EventBus processor) {
        this.processor = processor;
        this.queue = new EventQueue();
    }

    @Override
    public void onResult(Subscription subscription, Object value) {
        // The pooled message is obtained before taking the lock to keep the critical section
        // short.
        PooledMessage message = PooledMessage.obtain(subscription, value);
        synchronized (this) {
            this.queue.enqueue(message);
            // Only the first result after an idle period submits the task; later ones just join
            // the queue.
            if (!this.scheduled) {
                this.scheduled = true;
                this.processor.executor.execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                PooledMessage pooled;
                // Wait up to a second for a new message before releasing the executor thread
                synchronized(this.queue) {
                    if (this.queue.head == null) {
                        this.queue.wait(1000);
                    }

                    pooled = this.queue.poll();
                }

                // Polling again under this object's lock, the same lock onResult holds, means a
                // message enqueued just before the flag clears is picked up here instead of being
                // left unprocessed.
                if (pooled == null) {
                    synchronized(this) {
                        pooled = this.queue.poll();
                        if (pooled == null) {
                            this.scheduled = false;
                            return;
                        }
                    }
                }

                // Dispatch runs outside both locks, so onResult can keep enqueuing during
                // delivery.
                this.processor.dispatch(pooled);
            }
        } catch (InterruptedException e) {
            this.processor.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Also clears the flag after an interruption, so a later result can schedule the task
            // again.
            this.scheduled = false;
        }
    }
}
