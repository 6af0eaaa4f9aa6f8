/*
 * Subtype of TypedContract, marked for Error Prone's immutability checking, that adds no methods.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ImmutableContract<E> extends TypedContract<E> {
}
