/*
 * Subject subclass that also declares the subscriber and disposable interfaces but adds no
 * members.
 */
package unnamed;

public final class BaseSubject<T> extends Subject<T> implements BetaSubscriber<T>, Disposable {
}
