/*
 * Queue contract adding peek, drop and reads of producer and consumer indexes to SimpleQueue; poll
 * may return null.
 */
package unnamed;

import io.reactivex.annotations.Nullable;

public interface QueueBuffer<T> extends SimpleQueue<T> {

    @Nullable
    @Override
    T poll();

    T peek();

    void drop();

    int producerIndex();

    int consumerIndex();
}
