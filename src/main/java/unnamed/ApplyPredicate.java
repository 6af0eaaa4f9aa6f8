package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Predicate;

/**
 * An interface for objects which perform tests on other objects.
 *
 * @param <T> the type of input to the predicate.
 */
@GwtCompatible
public interface ApplyPredicate<T> extends Predicate<T> {
  @CanIgnoreReturnValue
  boolean apply(T input);

  @Override
  boolean equals(Object obj);

  @Override
  default boolean test(T input) {
    return apply(input);
  }
}
