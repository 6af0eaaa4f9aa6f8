package unnamed;

import com.google.common.collect.ImmutableMapKeySet;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * 实现BiConsumer接口的适配器，将一个只接收key的 Consumer 适配成一个接收的 key 和 value 的 BiConsumer
 * Adapter for converting a key-set {@link Consumer} to a {@link BiConsumer} lambda parameter.
 */
public final class KeySetConsumerAdapter<K, V> implements BiConsumer<K, V> {
    public final Consumer<K> consumer;

    public KeySetConsumerAdapter(Consumer<K> consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(K key, V value) {
        int unused = ImmutableMapKeySet.O0OO00;
        consumer.accept(key);
    }
}
