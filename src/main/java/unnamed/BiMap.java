/*
 * Declares a Map whose values are also unique, adding forcePut, an inverse view keyed by value,
 * and values() returned as a Set.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

/**
 * 键值对意义上的一对一的映射
 */
@GwtCompatible
public interface BiMap<K, V> extends Map<K, V> {

    @CanIgnoreReturnValue
    V forcePut(K key, V value);

    BiMap<V, K> inverse();

    Set<V> values();
}
