/*
 * Assigns an integer weight to each key-value pair.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
@FunctionalInterface
public interface EntryWeigher<K, V> {
    int weigh(K k, V v);
}
