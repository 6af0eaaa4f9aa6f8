package unnamed;

import com.google.common.collect.ImmutableEntry;

import java.util.Iterator;

// Maps each element to an entry of the element and the function's result.
public final class TransformingIterator extends BaseTransformIterator {
    public final TypedFunction function;

    public TransformingIterator(Iterator from, TypedFunction function) {
        super(from);
        this.function = function;
    }

    @Override
    public Object transform(Object from) {
        Object res = function.apply(from);
        return new ImmutableEntry<>(from, res);
    }
}
