package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

/**
 * A callable that returns a {@link ListenableFuture}.
 */
@FunctionalInterface
@Beta
@GwtCompatible
public interface AsyncCallable<V> {
  /**
   * Computes a result, or throws an exception if unable to do so.
   *
   * @return computed result
   * @throws Exception if unable to compute a result
   */
  ListenableFuture<V> call() throws Exception;
}
