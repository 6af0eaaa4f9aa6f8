/*
 * Abstract Subject subtype that carries a key, possibly null, fixed at construction.
 */
package unnamed;

import io.reactivex.annotations.Nullable;

public abstract class GroupedFlowable<K, T> extends Subject<T> {
    public final K key;

    public GroupedFlowable(@Nullable K key) {
        this.key = key;
    }

}
