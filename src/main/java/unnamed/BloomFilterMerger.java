/*
 * Merges two Bloom filters by folding the second into the first, so one shared instance can act as
 * a reduce step.
 */
package unnamed;

import com.google.common.hash.BloomFilter;

import java.util.function.BinaryOperator;

public final class BloomFilterMerger implements BinaryOperator<BloomFilter> {
  public static final BloomFilterMerger INSTANCE = new BloomFilterMerger();

  @Override
  public final BloomFilter apply(BloomFilter filter, BloomFilter filter2) {
    // The first filter is changed in place and returned, and the second is only read; Guava
    // requires both filters to be compatible.
    filter.putAll(filter2);
    return filter;
  }
}
