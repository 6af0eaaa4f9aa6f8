/*
 * Worker loop that blocks on the tracker's reference queue and passes each dequeued reference to
 * cleanupReference. It keeps going until the thread is interrupted.
 */
package unnamed;

import java.util.Objects;

/**
 * 消费引用队列的任务
 */
public class QueueConsumer implements Runnable {

    public final ActiveResourceTracker queue;

    public QueueConsumer(ActiveResourceTracker queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        Objects.requireNonNull(queue);
        loopConsume();
    }

    private void loopConsume() {
        while (true) {
            ActiveResourceTracker.TrackedReference task = null;
            try {
                // remove() blocks until a reference is enqueued. The cast expects the queue to
                // hold only TrackedReference objects.
                task = (ActiveResourceTracker.TrackedReference) queue.referenceQueue.remove();
                queue.cleanupReference(task);
            } catch (InterruptedException ignore) {
                  // The interrupt flag is set again before returning, so code further up the
                  // thread can still see it.
                  Thread.currentThread().interrupt();
                  return;
            }
        }
    }

}
