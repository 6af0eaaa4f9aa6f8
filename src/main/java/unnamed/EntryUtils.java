/*
 * Feeds every entry of a MultimapStore to a BiConsumer through EntryBiConsumerAdapter; a null
 * consumer fails before iteration starts.
 */
package unnamed;

import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * 条目遍历工具类
 */
public final class EntryUtils {
    /**
     * 遍历所有条目
     */
    public static void forEachEntry(MultimapStore multimap, BiConsumer consumer) {
        Objects.requireNonNull(consumer);
        multimap.entries().forEach(new EntryBiConsumerAdapter(consumer));
    }
}
