/*
 * Iterator adapter that forwards hasNext and next to a wrapped iterator and wraps each returned
 * Map.Entry with IteratorUtils.unmodifiableEntry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator extends AbstractIterator {
    public final Iterator iterator;

    public EntryIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        // Elements must be Map.Entry instances; any other type fails the cast with
        // ClassCastException.
        Object obj = iterator.next();
        return IteratorUtils.unmodifiableEntry((Map.Entry) obj);
    }
}
