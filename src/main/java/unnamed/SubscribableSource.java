/*
 * Generic source that accepts, through subscribe, a Subscriber of T or of any supertype of T.
 */
package unnamed;

public interface SubscribableSource<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
