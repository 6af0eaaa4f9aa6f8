package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * 接收两个值，并返回目标值
 */
public interface BiTransform<T1, T2, R> {

    /**
     * Performs a transformation on the input two values and returns the output value.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return the output value
     * @throws Exception on error
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
