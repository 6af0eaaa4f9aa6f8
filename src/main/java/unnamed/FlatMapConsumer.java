/*
 * Consumer that flattens one level: each accepted element is mapped to a Spliterator, and every
 * remaining element of it goes to the downstream consumer before accept returns.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * 将每个元素映射为 Spliterator，并把其中的元素逐一交给下游 Consumer
 */
public final class FlatMapConsumer implements Consumer {
    public final Function mapper;
    public final Consumer downstream;

    public FlatMapConsumer(Function mapper, Consumer downstream) {
        this.mapper = mapper;
        this.downstream = downstream;
    }

    @Override
    public void accept(Object o) {
        Function mapper = this.mapper;
        // The mapper result is cast to Spliterator, so any other return type fails with
        // ClassCastException, and forEachRemaining leaves the spliterator exhausted.
        Consumer downstream = this.downstream;
        ((Spliterator) mapper.apply(o)).forEachRemaining(downstream);
    }


}
