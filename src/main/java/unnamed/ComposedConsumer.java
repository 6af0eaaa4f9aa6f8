/*
 * Adapts a consumer of T into a consumer of S by applying the mapper to each input and passing the
 * result on.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class ComposedConsumer<S, T> implements Consumer<S> {
    public final Consumer<T> consumer;
    public final Function<S, ? extends T> mapper;

    public ComposedConsumer(Consumer<T> consumer, Function<S, ? extends T> function) {
        this.consumer = consumer;
        this.mapper = function;
    }

    @Override
    public final void accept(S s) {
        this.consumer.accept(this.mapper.apply(s));
    }
}
