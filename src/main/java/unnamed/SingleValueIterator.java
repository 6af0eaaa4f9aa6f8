/*
 * Read-only iterator over exactly one element, which may be null. hasNext stays true until next
 * has returned that element.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object element;

    
    public SingleValueIterator(Object value) {
        super();
        this.element = value;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        // A second call to next throws NoSuchElementException.
        if (consumed) {
            throw new NoSuchElementException();
        } else {
            this.consumed = true;
            return this.element;
        }
    }
}
