/*
 * BiConsumer used as an accumulation step. For each element it derives a row key, a column key and
 * a value with the three stored functions, then passes them together with the merge function to
 * the state's oo0o000O.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class TableCollector<T, R, C, V>
        implements BiConsumer<ImmutableTable.oo0OOo, T> {

    public final Function<? super T, ? extends R> rowFunction;
    public final Function<? super T, ? extends C> columnFunction;
    public final Function<? super T, ? extends V> valueFunction;
    public final BinaryOperator<V> mergeFunction;

    @Override
    public void accept(ImmutableTable.oo0OOo state, T t) {
        // Java evaluates the arguments left to right, so each function runs once per element, in
        // the order row, column, value.
        state.oo0o000O(
                rowFunction.apply(t),
                columnFunction.apply(t),
                valueFunction.apply(t),
                mergeFunction);
    }

    public TableCollector(Function<? super T, ? extends R> rowFunction, Function<? super T, ? extends C> columnFunction, Function<? super T, ? extends V> valueFunction, BinaryOperator<V> mergeFunction) {
        this.rowFunction = rowFunction;
        this.columnFunction = columnFunction;
        this.valueFunction = valueFunction;
        this.mergeFunction = mergeFunction;
    }
}
