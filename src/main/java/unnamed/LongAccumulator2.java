/*
 * Contract for a long accumulator: add folds a value in, sum returns the total.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface LongAccumulator2 {
    void add(long x);
    long sum();
}
