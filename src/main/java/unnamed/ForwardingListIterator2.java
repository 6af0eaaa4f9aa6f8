package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

/**
 * A {@code ListIterator<E>} that supports neither adding nor replacing elements.
 */
@GwtCompatible
public abstract class ForwardingListIterator2<E> extends AbstractIterator<E> implements ListIterator<E> {

    /** Always throws {@link UnsupportedOperationException}. */
    @Override
    @Deprecated
    public final void add(E element) {
        throw new UnsupportedOperationException();
    }

    /** Always throws {@link UnsupportedOperationException}. */
    @Override
    @Deprecated
    public final void set(E element) {
        throw new UnsupportedOperationException();
    }
}
