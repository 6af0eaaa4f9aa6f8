/*
 * Turns an index into an ArrayTableRow over the held map, after CheckUtils.checkElementIndex
 * validates the index against the map's size.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

import java.util.function.IntFunction;

public final class ArrayTableRowFactory implements IntFunction {

  public final ArrayTable.oO0oO0 map;

  @Override
  public final Object apply(int i) {
    ArrayTable.oO0oO0 map = this.map;
    CheckUtils.checkElementIndex(i, map.size());
    return new ArrayTableRow(map, i);
  }

  public ArrayTableRowFactory(ArrayTable.oO0oO0 map) {
    this.map = map;
  }
}
