/*
 * Adapts a LongUnaryOperator to a two-argument function: the first argument is ignored, and the
 * second, read as a Long, is passed to the operator.
 */
package unnamed;

import java.util.function.BiFunction;
import java.util.function.LongUnaryOperator;

public final class LongOpBiFunction implements BiFunction {

    public final LongUnaryOperator operator;

    public LongOpBiFunction(LongUnaryOperator operator) {
        this.operator = operator;
    }

    @Override public final Object apply(Object o, Object o2) {
        LongUnaryOperator operator1 = operator;
        Long aLong = (Long) o2;
        // A null value counts as 0, so with x -> x + 1 an absent entry becomes 1.
        long val = aLong == null ? 0 : aLong;
        return operator1.applyAsLong(val);
    }
}
