/*
 * Compares Comparable values as a chainable result. EQUAL delegates to compareTo and maps its sign
 * to LESS, GREATER or itself. LESS and GREATER return themselves from every compare. Calling
 * compare on each pair in turn therefore keeps the first non-equal outcome, and getValue turns the
 * final result into -1, 0 or 1.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class CompareResult {
    /**
     * Example: EQUAL.compare(3, 5) gives LESS. LESS.compare(9, 1) still gives LESS, so later pairs
     * are ignored.
     */
    public static final CompareResult EQUAL = new CompareResult() {
        // 普通情况，按照comparable接口返回即可
        @Override
        public CompareResult compare(Comparable<?> left, Comparable<?> right) {
            int result = compareUnchecked(left, right);
            if (result < 0) {
                return LESS;
            } else if (result > 0) {
                return GREATER;
            } else {
                return EQUAL;
            }
        }

        @Override
        public int getValue() {
            return 0;
        }

        @SuppressWarnings("unchecked") // 经过外层保证，left的comparable的泛型就是right
        private <T> int compareUnchecked(Comparable<?> left, Comparable<?> right) {
            Comparable<T> typedLeft = (Comparable<T>) left;
            T typedRight = (T) right;
            return typedLeft.compareTo(typedRight);
        }
    };

    public static final CompareResult LESS = new ConstantResult(-1);
    public static final CompareResult GREATER = new ConstantResult(1);

    
    /**
     * Only nested classes can subclass this, because the constructor is private.
     */
    private CompareResult() {
    }

    public abstract CompareResult compare(Comparable<?> left, Comparable<?> right);

    public abstract int getValue();

    public static final class ConstantResult extends CompareResult {
        public final int value;

        public ConstantResult(int value) {
            this.value = value;
        }

        @Override
        public CompareResult compare(Comparable<?> left, Comparable<?> right) {
            return this;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}
