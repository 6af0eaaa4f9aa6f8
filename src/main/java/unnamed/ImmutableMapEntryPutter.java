/*
 * BiConsumer that treats its first argument as an ImmutableMap.Builder and puts one entry built
 * from its second argument, with the key and the value each computed by their own mapper.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class ImmutableMapEntryPutter implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;

    public ImmutableMapEntryPutter(Function keyMapper, Function valueMapper) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
    }

    /**
     * Builder.put rejects null keys and values, and building the map fails on duplicate keys, so
     * the mappers must yield distinct non-null keys.
     */
    @Override
    public final void accept(Object o, Object o2) {
        Function keyMapper = this.keyMapper;
        Function valueMapper = this.valueMapper;
        ((ImmutableMap.Builder) o).put(keyMapper.apply(o2), valueMapper.apply(o2));
    }
}
