/*
 * A LongUnaryOperator that ignores its input and always yields the stored constant, so new
 * ConstantLongOperator(7).applyAsLong(42) returns 7.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public final class ConstantLongOperator implements LongUnaryOperator {
    public final long constant;

    @Override // java.util.function.LongUnaryOperator
    public final long applyAsLong(long value) {
        return this.constant;
    }

    public ConstantLongOperator(long constant) {
        this.constant = constant;
    }
}
