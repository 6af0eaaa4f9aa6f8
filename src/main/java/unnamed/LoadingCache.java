package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

/**
 * A cache that loads the values for requested keys by itself.
 */
@GwtCompatible
public interface LoadingCache<K, V> extends KeyValueCache<K, V>, ConstructorFilter<K, V> {

    V get(K key) throws ExecutionException;

    V getUnchecked(K key);

    @Override
    @Deprecated
    V apply(K key);

    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

    void refresh(K key);
}
