/*
 * Builds a full Map from two abstract members, entryIterator and size: AbstractMap derives lookups
 * and removal from the entry set, and the entry set returned here sends iteration, splitting and
 * forEach straight back to those members.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

public abstract class AbstractEntryMap<K, V> extends AbstractMap<K, V> {
    public abstract Iterator<Entry<K, V>> entryIterator();

    @Override
    public abstract int size();

    @Override
    public void clear() {
        // Empties the map by handing a fresh entry iterator to Checks.clearIterator; the class
        // keeps no storage of its own to reset.
        Checks.clearIterator(entryIterator());
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new AbstractMapView<K, V>() {
            @Override
            public Map<K, V> map() {
                return AbstractEntryMap.this;
            }

            @Override
            public Iterator<Entry<K, V>> iterator() {
                return entryIterator();
            }

            @Override
            public Spliterator<Entry<K, V>> spliterator() {
                return entrySpliterator();
            }

            @Override
            public void forEach(Consumer<? super Entry<K, V>> action) {
                forEachEntry(action);
            }
        };
    }

    public Spliterator<Entry<K, V>> entrySpliterator() {
        // The spliterator reports the current size() as an exact count, so size() must match what
        // entryIterator yields; DISTINCT holds because each key appears once in a map.
        return Spliterators.spliterator(entryIterator(), (long) size(), Spliterator.SIZED | Spliterator.DISTINCT);
    }

    public void forEachEntry(Consumer<? super Entry<K, V>> action) {
        entryIterator().forEachRemaining(action);
    }
}
