/*
 * Iterator adapter in which next passes each source element through the abstract transform.
 * hasNext and remove forward straight to the source, so removal follows the source's own rules,
 * and a null source is rejected at construction.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;
import java.util.Objects;

@GwtCompatible
public abstract class TransformingIterator2<F, T> implements Iterator<T> {
  public final Iterator<? extends F> source;

  public TransformingIterator2(Iterator<? extends F> source) {
    Objects.requireNonNull(source);
    this.source = source;
  }

  public abstract T transform(F from);

  @Override
  public final boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public final T next() {
    return transform(source.next());
  }

  @Override
  public final void remove() {
    source.remove();
  }
}
