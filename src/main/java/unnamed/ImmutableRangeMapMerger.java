package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.BinaryOperator;

/**
 * Adds the entries of the second range map builder to the first one.
 */
public final class ImmutableRangeMapMerger implements BinaryOperator<ImmutableRangeMap.oo0o000O> {
    public static final ImmutableRangeMapMerger INSTANCE = new ImmutableRangeMapMerger();

    @Override
    public ImmutableRangeMap.oo0o000O apply(
            ImmutableRangeMap.oo0o000O builderA, ImmutableRangeMap.oo0o000O builderB) {
        builderA.oo0o000O_3.addAll(builderB.oo0o000O_3);
        return builderA;
    }
}
