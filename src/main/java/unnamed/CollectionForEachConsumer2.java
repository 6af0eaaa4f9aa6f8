/*
 * Lifts a BiConsumer over collections: accept casts its second argument to a Collection and calls
 * the wrapped consumer once per element, each time with the first argument.
 */
package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class CollectionForEachConsumer2 implements BiConsumer {
    public final BiConsumer consumer;

    public CollectionForEachConsumer2(BiConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object o, Object o2) {
        ((Collection)o2).forEach(element -> consumer.accept(o, element));
    }
}
