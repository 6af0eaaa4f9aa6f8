package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Source that can be subscribed to by a {@link ReactiveObserver}.
 *
 * @param <T> the element type
 */
public interface Subscribable<T> {

    void subscribe(@NonNull ReactiveObserver<? super T> observer);
}
