/*
 * Tests an input by passing it through the list's transform function and then applying the wrapped
 * predicate to the result.
 */
package unnamed;

import com.google.common.collect.Lists$TransformingSequentialList;

import java.util.function.Predicate;

public final class TransformedPredicate implements Predicate {
    public final Lists$TransformingSequentialList list;
    public final Predicate predicate;

    public TransformedPredicate(Lists$TransformingSequentialList list, Predicate predicate) {
        this.list = list;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object input) {
        // Each test applies the transform again; no transformed value is cached between calls.
        Lists$TransformingSequentialList list = this.list;
        return predicate.test(list.function.apply(input));
    }
}
