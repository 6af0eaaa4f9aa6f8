/*
 * Shared stateless combiner for collecting into ImmutableBiMap.Builder in parallel: it adds the
 * second builder's entries into the first and returns the first builder, which is mutated.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.BinaryOperator;

public final class ImmutableBiMapMerger implements BinaryOperator {
    public static final ImmutableBiMapMerger INSTANCE = new ImmutableBiMapMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        ImmutableBiMap.Builder builder = (ImmutableBiMap.Builder) obj;
        builder.combine((ImmutableBiMap.Builder) obj2);
        return builder;
    }
}
