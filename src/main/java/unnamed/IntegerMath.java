/*
 * Provides int arithmetic that throws instead of wrapping, plus a base-2 logarithm under a chosen
 * rounding mode.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.math.RoundingMode;

@GwtCompatible(emulated = true)
public final class IntegerMath {

    public static int checkedAdd(int a, int b) {
        // Adding in long gives the exact sum; for example Integer.MAX_VALUE + 1 gives 2147483648,
        // which narrows to -2147483648, so the method throws.
        long result = (long) a + b;
        int narrowed = (int) result;
        if (result == narrowed) {
            return narrowed;
        }
        throw new ArithmeticException(StringHelper.appendAndBuild(new StringBuilder().append("overflow: ")
                .append("checkedAdd").append("(").append(a).append(", "), b, ")"));
    }

    public static int log2(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (" + x + ") must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                // Requires x to be a power of two, then falls through to the floor result.
                Checks.checkRoundingUnnecessary(x > 0 & (x & (x - 1)) == 0);
            case DOWN:
            case FLOOR:
                // Gives the index of the highest set bit; for example 10 has 28 leading zeros,
                // giving 3.
                return 31 - Integer.numberOfLeadingZeros(x);
            case UP:
            case CEILING:
                // Using x - 1 makes exact powers of two round to themselves: 10 gives 4, 8 gives 3
                // and 1 gives 0.
                int n = x - 1;
                return 32 - Integer.numberOfLeadingZeros(n);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(x);
                int i = 31 - numberOfLeadingZeros;
                int i2 = (-1257966797 >>> numberOfLeadingZeros) - x;
                // Because ~(~i2) is i2, its sign bit adds 1 to the floor exactly when x exceeds
                // the constant shifted right by the same leading-zero count.
                return i + (~(~i2) >>> 31);
            default:
                throw new AssertionError();
        }
    }
}
