/*
 * Callback contract for an asynchronous source: subscription handle, one success value, error, or
 * completion.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface SingleObserverCallback<T> {
    void onSubscribe(@NonNull Disposable d);

    void onSuccess(@NonNull T t);

    void onError(@NonNull Throwable e);

    void onComplete();
}
