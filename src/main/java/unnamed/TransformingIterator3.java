/*
 * Iterator adapter on BaseTransformIterator whose transform hands each element to the stored
 * TypedFunction and returns that function's result.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator3 extends BaseTransformIterator {
    public final TypedFunction transformer;

    public TransformingIterator3(Iterator iterator, TypedFunction transformer) {
        super(iterator);
        this.transformer = transformer;
    }

    @Override
    public Object transform(Object obj) {
        return transformer.apply(obj);
    }
}
