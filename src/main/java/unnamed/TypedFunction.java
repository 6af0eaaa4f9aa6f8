/*
 * Function interface that redeclares apply, marked so callers may ignore its result, and equals,
 * adding no behavior.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Function;

@FunctionalInterface
@GwtCompatible
public interface TypedFunction<F, T> extends Function<F, T> {
  @CanIgnoreReturnValue
  @Override
  T apply(F input);

  @Override
  boolean equals(Object object);
}
