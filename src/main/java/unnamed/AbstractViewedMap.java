/*
 * Builds a map's three collection views lazily. entrySet, keySet and values each return a view
 * cached in a field, creating it on the first call and storing it for later calls. Subclasses must
 * supply createEntrySet. The key set and values default to wrapper views built over this map, and
 * each can be replaced by overriding its create method.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public abstract class AbstractViewedMap<K, V> extends AbstractMap<K, V> {
    /**
     * A null field means that view has not been requested yet. Being transient, the cached views
     * are left out of Java serialization.
     */
    public transient Set<Map.Entry<K, V>> entrySetCache;
    public transient Collection<V> valuesCache;
    public transient Set<K> keySetCache;

    public abstract Set<Map.Entry<K, V>> createEntrySet();

    @Override // java.util.AbstractMap, java.util.Map
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> set = this.entrySetCache;
        if (set != null) {
            return set;
        }
        Set<Map.Entry<K, V>> createEntrySet = createEntrySet();
        this.entrySetCache = createEntrySet;
        return createEntrySet;
    }

    /**
     * Factory hook called only by keySet, on its first call, when keySetCache is still null.
     */
    public Set<K> createKeySet() {
        return new AbstractMapView2<>(this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set<K> keySet() {
        Set<K> set = this.keySetCache;
        if (set != null) {
            return set;
        }
        Set<K> createKeySet = createKeySet();
        this.keySetCache = createKeySet;
        return createKeySet;
    }

    public Collection<V> createValues() {
        return new MapValuesCollection<>(this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Collection<V> values() {
        Collection<V> collection = this.valuesCache;
        if (collection != null) {
            return collection;
        }
        Collection<V> createValues = createValues();
        this.valuesCache = createValues;
        return createValues;
    }
}
