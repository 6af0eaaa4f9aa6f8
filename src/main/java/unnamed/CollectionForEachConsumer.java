package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;

/**
 * Passes the key together with each element of the collection to the wrapped consumer.
 */
public final class CollectionForEachConsumer<K, V, T extends Collection<V>> implements BiConsumer<K, T> {
    public final BiConsumer<? super K, ? super V> biConsumer;

    public CollectionForEachConsumer(BiConsumer<? super K, ? super V> biConsumer) {
        this.biConsumer = biConsumer;
    }

    @Override
    public void accept(K key, T vs) {
        vs.forEach((v) -> biConsumer.accept(key, v));
    }
}
