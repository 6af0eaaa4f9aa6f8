/*
 * Passes every accepted value through the mapper and hands only the mapped result to the wrapped
 * consumer. Raw types mean there is no compile-time type check.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class MappingConsumer implements Consumer {
    public final Consumer consumer;
    public final Function mapper;

    public MappingConsumer(Consumer consumer, Function function) {
        this.consumer = consumer;
        this.mapper = function;
    }

    @Override
    public final void accept(Object obj) {
        this.consumer.accept(this.mapper.apply(obj));
    }
}
