/*
 * Binds the second argument of a LongBinaryOperator, leaving a LongUnaryOperator of the first.
 */
package unnamed;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

/**
 * 部分应用的 LongBinaryOperator
 */
public final class PartialLongOperator implements LongUnaryOperator
{
    public final LongBinaryOperator operator;
    public final long operand;
    
    public PartialLongOperator(LongBinaryOperator operator, long operand) {
        this.operator = operator;
        this.operand = operand;
    }
    
    @Override
    public final long applyAsLong(long arg) {
        // The incoming value goes first and the stored operand second; with subtraction and
        // operand 3, applyAsLong(10) returns 7.
        return this.operator.applyAsLong(arg, this.operand);
    }
}
