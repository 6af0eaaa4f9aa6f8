/*
 * Iterates over CountedBag.ElementHolder items from the source and yields each holder's element
 * instead of the holder.
 */
package unnamed;

import java.util.Iterator;

public final class ElementTransformIterator extends TransformingIterator2<CountedBag.ElementHolder, Object> {

  public ElementTransformIterator(Iterator source) {
    super(source);
  }

  @Override
  public Object transform(CountedBag.ElementHolder from) {
    return from.getElement();
  }
}
