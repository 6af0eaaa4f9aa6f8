package unnamed;

import java.util.function.BiFunction;

/**
 * Returns the default value for a null second argument, otherwise applies the function to the
 * second argument and the default value.
 */
public final class MergeFunction<T, R> implements BiFunction<R, T, R> {
    public final R defaultVal;
    public final BiFunction<T, R, R> biFunction;

    public MergeFunction(R defaultVal, BiFunction<T, R, R> biFunction) {
        this.defaultVal = defaultVal;
        this.biFunction = biFunction;
    }

    @Override
    public R apply(R data, T adapterType) {
        return adapterType == null ? defaultVal : biFunction.apply(adapterType, defaultVal);
    }
}
