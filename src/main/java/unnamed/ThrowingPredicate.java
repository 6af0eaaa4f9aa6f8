package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * A predicate whose {@code test} method may throw an exception.
 */
public interface ThrowingPredicate<T> {

	boolean test(@NonNull T t) throws Exception;
}
