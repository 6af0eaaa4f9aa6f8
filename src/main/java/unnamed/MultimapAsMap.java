/*
 * Presents a MultimapStore as a map from each key to its collection of values, reading and
 * removing through the store instead of keeping its own data. The entry set is built on demand:
 * its iterator walks the store's key set and pairs each key with the store's get for that key.
 * Removing an entry or a key deletes it from the store.
 */
package unnamed;

import com.google.j2objc.annotations.Weak;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultimapAsMap<K, V> extends AbstractViewedMap {

    @Weak
    public final MultimapStore<K, V> backingMultimap;

    public MultimapAsMap(MultimapStore<K, V> multimap) {
        backingMultimap = multimap;
    }

    @Override
    public Set<Map.Entry<K, Collection<V>>> createEntrySet() {
        return new EntrySetView();
    }

    public class EntrySetView extends AbstractMapView<K, Collection<V>> {
        @Override
        public Map<K, Collection<V>> getMap() {
            return MultimapAsMap.this;
        }

        @Override
        public Iterator<Map.Entry<K, Collection<V>>> iterator() {
            return IteratorUtils.asEntryIterator(backingMultimap.keySet(), new TypedFunction() {
                @Override
                public Object apply(Object key) {
                    return backingMultimap.get((K)key);
                }
            });
        }

        @Override
        public boolean remove(Object o) {
            // Only an entry that the view reports as contained is removed. For any other entry the
            // method returns false and the store is left unchanged.
            if (!contains(o)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) o;
            backingMultimap.keySet().remove(entry.getKey());
            return true;
        }
    }

    @Override
    public boolean containsKey(Object o) {
        return backingMultimap.containsKey(o);
    }

    @Override
    public Object get(Object o) {
        // An absent key returns null, as Map.get does, instead of calling the store's get.
        return backingMultimap.containsKey(o) ? backingMultimap.get(((K)o)) : null;
    }

    @Override
    public Object remove(Object key) {
        // removeAll's result is returned for a present key. An absent key gives null and nothing
        // is removed.
        return backingMultimap.containsKey(key) ? backingMultimap.removeAll(key) : null;
    }

    @Override
    public void clear() {
        backingMultimap.clear();
    }

    @Override
    public boolean isEmpty() {
        return backingMultimap.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return backingMultimap.keySet();
    }

    @Override
    public int size() {
        // Distinct keys are counted, not values. Key a with three values and key b with one value
        // give a size of 2.
        return backingMultimap.keySet().size();
    }
}
