/*
 * Subtype of ValueObserver for T that adds no methods of its own.
 */
package unnamed;

public interface TypedListener<T> extends ValueObserver<T> {
}
