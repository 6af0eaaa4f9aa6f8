/*
 * Type that combines FusableSubscriber and DisposableResource and adds no members of its own.
 */
package unnamed;

public interface TypedSource<T> extends FusableSubscriber<T>, DisposableResource {

}
