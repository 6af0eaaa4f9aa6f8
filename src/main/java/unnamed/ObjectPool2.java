/*
 * Reuses instances in a bounded pool. acquire takes a pooled item or makes a new one with
 * createInstance, and release keeps at most 20 items and drops the rest without resetting them.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ObjectPool2<T extends PooledItem> {
    public final Queue<T> pool = new ArrayDeque<>(20);

    public abstract T createInstance();

    public T acquire() {
        T poll = this.pool.poll();
        return poll == null ? createInstance() : poll;
    }

    public void release(T item) {
        if (this.pool.size() < 20) {
            this.pool.offer(item);
        }
    }
}
