/*
 * Bulk helpers that apply Guava Range objects to a RangeSet one at a time: removing each, adding
 * each, or checking that every one is enclosed.
 */
package unnamed;

import com.google.common.collect.Range;

import java.util.Iterator;

public final class RangeSets {

  /**
   * The iterable is raw, so a non-Range element throws ClassCastException partway through, leaving
   * earlier removals applied.
   */
  public static void removeAllRanges(RangeSet rangeSet, Iterable removals) {
    Iterator itr = removals.iterator();
    while (itr.hasNext()) {
      Range r = (Range)itr.next();
      rangeSet.remove(r);
    }
  }

  public static void addAllRanges(RangeSet rangeSet, Iterable additions) {
    Iterator itr = additions.iterator();
    while (itr.hasNext()) {
      Range r = (Range)itr.next();
      rangeSet.add(r);
    }
  }

  /**
   * Stops at the first range not enclosed; an empty iterable returns true.
   */
  public static boolean enclosesAllRanges(RangeSet rangeSet, Iterable ranges) {
    Iterator itr = ranges.iterator();
    while (itr.hasNext()) {
      Range r = (Range)itr.next();
      if (!rangeSet.encloses(r)) return false;
    }
    return true;
  }
}
