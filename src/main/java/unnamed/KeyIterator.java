/*
 * Maps each Map.Entry from the wrapped iterator to its key. An element that is not an entry throws
 * ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator extends TransformingIterator2 {
    public KeyIterator(final Iterator entryIterator) {
        super(entryIterator);
    }

    @Override
    public Object transform(final Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}
