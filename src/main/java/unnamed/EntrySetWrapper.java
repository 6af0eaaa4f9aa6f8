/*
 * Set of map entries that forwards its operations to the wrapped set through ForwardingSet, while
 * equals and hashCode are computed by IteratorUtils helpers on this wrapper.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class EntrySetWrapper<K, V> extends ForwardingSet<K, V> implements Set<Map.Entry<K, V>> {

    public EntrySetWrapper(Set<Map.Entry<K, V>> delegate) {
        super(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        return IteratorUtils.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        return IteratorUtils.hashCodeImpl(this);
    }
}
