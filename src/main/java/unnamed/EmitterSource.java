/*
 * A source that delivers values of type T to the SingleObserverCallback handed to subscribe.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface EmitterSource<T> {
	void subscribe(@NonNull SingleObserverCallback<? super T> observer);
}
