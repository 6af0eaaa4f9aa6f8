/*
 * Observer contract for subscribe, item, error and completion signals, with every argument marked
 * non-null.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface ReactiveObserver<T> {

    void onSubscribe(@NonNull Disposable disposable);

    void onNext(@NonNull T t);

    void onError(@NonNull Throwable throwable);

    void onComplete();
}
