/*
 * Builds an exception of a given type that carries a given cause. It reflectively tries the type's
 * public constructors, String-taking ones first, and returns the first that constructs, with its
 * cause set.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Ordering;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

@GwtIncompatible
public final class ChainedExceptions {

  /**
   * Maps each constructor to whether its parameters include String. Boolean orders false before
   * true, so the reversal puts String-taking constructors first, e.g. (String, Throwable) before
   * (Throwable).
   */
  public static final Ordering<Constructor<?>> CONSTRUCTOR_ORDER =
      Ordering.natural()
          .onResultOf(
              new TypedFunction() {
                @Override
                public Object apply(Object input) {
                  return Arrays.asList(((Constructor<?>) input).getParameterTypes())
                      .contains(String.class);
                }
              })
          .reverse(); // prefer constructors with String parameters

  public static <X extends Exception> X newExceptionWithCause(
      Class<X> exceptionType, Throwable cause) {
    @SuppressWarnings("unchecked")
    List<Constructor<X>> bestConstructors =
        (List) CONSTRUCTOR_ORDER.sortedCopy(Arrays.asList(exceptionType.getConstructors()));
    for (Constructor<X> constructor : bestConstructors) {
      Class<?>[] paramTypes = constructor.getParameterTypes();
      Object[] params = new Object[paramTypes.length];
      boolean found = true;
      // String slots get cause.toString() and Throwable slots get the cause itself; any other
      // parameter type rejects the constructor. A no-arg constructor passes trivially.
      for (int i = 0; i < params.length; i++) {
        Class<?> paramType = paramTypes[i];
        if (paramType.equals(String.class)) {
          params[i] = cause.toString();
        } else if (paramType.equals(Throwable.class)) {
          params[i] = cause;
        } else {
          found = false;
          break;
        }
      }
      if (found) {
        X e = null;
        try {
          e = constructor.newInstance(params);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | IllegalArgumentException ex) {
          e = null;
        }
        if (e != null) {
          // Constructors that ignored the Throwable leave no cause, so it is attached here.
          if (e.getCause() == null) {
            e.initCause(cause);
          }
          return e;
        }
      }
    }

    throw new IllegalArgumentException(
        "No appropriate constructor for exception of type " + exceptionType + " in response to "
            + "chained exception", cause);
  }
}
