package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;
import java.util.function.BinaryOperator;

/**
 * Merges the second bag into the first one and returns the first one.
 */
public final class MultisetMerger implements BinaryOperator {
    public static final MultisetMerger INSTANCE = new MultisetMerger();

    @Override
    public final Object apply(final Object accum, final Object next) {
        Collection collection = (Bag) accum;
        Bag bag = (Bag) next;
        int ignored = ImmutableMultiset.O0OO00;
        collection.addAll(bag);
        return collection;
    }
}
