/*
 * Casts its argument to ImmutableTable.oo0OOo and returns ImmutableTable.access$000 applied to
 * that object's oo0o000O field.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class CellValueFunction implements Function {
    public static final CellValueFunction INSTANCE = new CellValueFunction();

    @Override
    public final Object apply(Object o) {
        return ImmutableTable.access$000(((ImmutableTable.oo0OOo) o).oo0o000O);
    }
}
