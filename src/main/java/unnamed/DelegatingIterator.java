/*
 * Forwards next and hasNext to the iterator held in a field of ConcurrentHashMultiset$oo0OOo, so a
 * runtime instance of any other type throws ClassCastException.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ConcurrentHashMultiset$oo0OOo;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

@GwtCompatible
public abstract class DelegatingIterator<T> extends ForwardingIteratorBase implements Iterator<T> {
    @Override
    @CanIgnoreReturnValue
    public T next() {
        return ((ConcurrentHashMultiset$oo0OOo) this).val$ooOOooOo.next();
    }

    @Override
    public boolean hasNext() {
        return ((ConcurrentHashMultiset$oo0OOo) this).val$ooOOooOo.hasNext();
    }
}
