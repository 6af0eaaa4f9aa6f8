package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.Iterator;
import java.util.function.BinaryOperator;

/**
 * 合并两个Table的构建状态,支持重复key的合并；
 * Combines the cells of the second builder into the first one.
 */
public final class TableMergeOperator implements BinaryOperator<ImmutableTable.oo0OOo> {
    public final BinaryOperator merger;

    public TableMergeOperator(BinaryOperator merger) {
        this.merger = merger;
    }

    @Override
    public final ImmutableTable.oo0OOo apply(ImmutableTable.oo0OOo builder1, ImmutableTable.oo0OOo builder2) {
        // collect builder2 cells into builder1.
        for (Iterator iterator = builder2.oo0o000O.iterator(); iterator.hasNext(); ) {
            ImmutableTable.oO0oO0 cell2 = (ImmutableTable.oO0oO0) iterator.next();
            // merge value2 with value1 from builder1
            builder1.oo0o000O(cell2.O0OO00, cell2.ooOOooOo, cell2.oOO00oo0, merger);
        }
        return builder1;
    }
}
