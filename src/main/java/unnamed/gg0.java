package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

/**
 * A list iterator that transforms the elements of a backing list iterator. Adding and setting
 * elements is not supported.
 */
@GwtCompatible
public abstract class gg0<F, T> extends TransformingIterator2<F, T>
        implements ListIterator<T> {
  /** Constructor for use by subclasses. */
  public gg0(ListIterator<? extends F> delegate) {
    super(delegate);
  }

  @Override
  public final boolean hasPrevious() {
    return ((ListIterator) source).hasPrevious();
  }

  @Override
  public final T previous() {
    return transform((F) ((ListIterator) source).previous());
  }

  @Override
  public final int nextIndex() {
    return ((ListIterator) source).nextIndex();
  }

  @Override
  public final int previousIndex() {
    return ((ListIterator) source).previousIndex();
  }

  @Override
  public void set(T element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(T element) {
    throw new UnsupportedOperationException();
  }
}
