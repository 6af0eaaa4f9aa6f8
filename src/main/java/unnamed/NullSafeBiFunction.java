package unnamed;

import java.util.function.BiFunction;

/**
 * Delegates to the wrapped function, returning null when the second argument is null.
 *
 * @param <T> type of the first argument
 * @param <U> type of the second argument
 * @param <R> result type
 */
public final class NullSafeBiFunction<T, U, R> implements BiFunction<T, U, R> {

    public final BiFunction<T, U, R> function;

    public NullSafeBiFunction(BiFunction<T, U, R> function) {
        this.function = function;
    }

    @Override
    public final R apply(T t, U u) {
        return u == null ? null : function.apply(t, u);
    }

}
