/*
 * Consumer that splits each Map.Entry it receives and passes its key and value to the wrapped
 * BiConsumer, so a two-argument action can run over an entry set.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class MapEntryConsumer implements Consumer {
    public final BiConsumer consumer;

    public MapEntryConsumer(BiConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object o) {
        Map.Entry entry = (Map.Entry) o;
        consumer.accept(entry.getKey(), entry.getValue());
    }
}
