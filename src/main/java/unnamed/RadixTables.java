/*
 * Precomputes per-radix tables for radixes 2 through 36, indexed directly by radix, so slots 0 and
 * 1 stay zero.
 */
package unnamed;

import com.google.common.primitives.UnsignedInts;

import java.math.BigInteger;

public final class RadixTables {

  public static final long[] maxUnsignedByRadix = new long[37];
  public static final int[] remainderOfMaxByRadix = new int[37];

  public static final int[] digitCountByRadix = new int[37];

  static {
    BigInteger overflow = new BigInteger("10000000000000000", 16);
    for (int i = Character.MIN_RADIX; i <= Character.MAX_RADIX; i++) {
      maxUnsignedByRadix[i] = UnsignedInts.oo0OOo(-1L, i);
      remainderOfMaxByRadix[i] = (int) UnsignedInts.oO0oO0(-1L, i);
      // Digits of 2^64 minus one: radix 16 gives 17 - 1 = 16, and radix 2 gives 65 - 1 = 64.
      digitCountByRadix[i] = overflow.toString(i).length() - 1;
    }
  }
}
