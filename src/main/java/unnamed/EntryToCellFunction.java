package unnamed;

import com.google.common.collect.Tables;

import java.util.Map;
import java.util.function.Function;

/**
 * Function adapter that combines the key of an outer {@code Map.Entry} with an inner
 * {@code Map.Entry} into a {@code Tables.ImmutableCell}.
 */
public final class EntryToCellFunction<R, C, V> implements Function<Map.Entry<C, V>, Tables.ImmutableCell<R, C, V>> {
    public final Map.Entry<R, ?> entry;

    public EntryToCellFunction(Map.Entry<R, ?> entry) {
        this.entry = entry;
    }

    @Override
    public final Tables.ImmutableCell<R, C, V> apply(Map.Entry<C, V> innerEntry) {
        return new Tables.ImmutableCell<>(entry.getKey(), innerEntry.getKey(),
                innerEntry.getValue());
    }
}
