/*
 * BiConsumer accumulator that turns each element into one table cell and appends it to an
 * ImmutableTable.Builder's cell list, with three functions deriving the parts of the cell.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class TableCellCollector implements BiConsumer {

  public final Function keyFunction;
  public final Function valueFunction;
  public final Function columnFunction;

  @Override
  public final void accept(Object builder, Object t) {
    Function f = this.keyFunction;
    Function f2 = this.valueFunction;
    Function f3 = this.columnFunction;
    ImmutableTable.Builder tableBuilder = (ImmutableTable.Builder) builder;
    Object key = f.apply(t);
    Object value = f2.apply(t);
    Object column = f3.apply(t);
    // cellOf takes row, column and value by position, so valueFunction's result becomes the column
    // key and columnFunction's result the cell value.
    tableBuilder.cells.add(ImmutableTable.cellOf(key, value, column));
  }

  public TableCellCollector(Function function, Function function2, Function function3) {
    this.keyFunction = function;
    this.valueFunction = function2;
    this.columnFunction = function3;
  }
}
