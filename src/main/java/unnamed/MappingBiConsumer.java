/*
 * BiConsumer that runs each key and value pair through the owning MappingCollector's valueFunction
 * and passes the key and the new value to a downstream consumer.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class MappingBiConsumer implements BiConsumer {
    public final MappingCollector owner;
    public final BiConsumer consumer;

    public MappingBiConsumer(MappingCollector mapper, BiConsumer downstream) {
        owner = mapper;
        consumer = downstream;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        BiConsumer downstream = consumer;
        MappingCollector mapper = owner;
        // The function sees both arguments. For a pair (k, v), downstream receives (k, f(k, v)),
        // and the original v is not passed on.
        Object mappedValue = mapper.valueFunction.apply(obj, obj2);
        downstream.accept(obj, mappedValue);
    }
}
