/*
 * Adapts a BiConsumer taking (K, V) to one taking (V, K) by passing the two arguments to the
 * delegate in reverse order.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class SwappedConsumer<K, V> implements BiConsumer<V, K> {
    public final BiConsumer<K, V> delegate;

    public SwappedConsumer(BiConsumer<K, V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(V k, K v) {
        delegate.accept(v, k);
    }
}
