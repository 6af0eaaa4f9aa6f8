/*
 * Single-method callback taking Guava's RemovalNotification for a cache entry that was removed, so
 * it can be written as a lambda.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.RemovalNotification;

@GwtCompatible
@FunctionalInterface
public interface CacheRemovalListener<K, V> {
    void onRemoval(RemovalNotification<K, V> removalNotification);
}
