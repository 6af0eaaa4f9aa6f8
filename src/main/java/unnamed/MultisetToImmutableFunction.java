/*
 * Shared function that turns a CountedBag into an ImmutableMultiset copied from the bag's entries.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.function.Function;

public final class MultisetToImmutableFunction implements Function {
    public static final MultisetToImmutableFunction INSTANCE = new MultisetToImmutableFunction();

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a CountedBag throws ClassCastException.
        CountedBag bag = (CountedBag) obj;
        int i = ImmutableMultiset.O0OO00;
        return ImmutableMultiset.copyFromEntries(bag.entrySet());
    }
}
