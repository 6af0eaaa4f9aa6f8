/*
 * A shared Maybe that completes each subscriber at once without a value. As a scalar callable it
 * returns null, which RxJava treats as an empty source.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyPublisher extends Maybe<Object> implements ScalarCallable<Object> {

    public static final Maybe<Object> instance = new EmptyPublisher();

    @Override
    public void subscribeActual(MaybeObserver<? super Object> subscriber) {
        EmptyDisposable.complete(subscriber);
    }

    @Override
    public Object call() {
        return null;
    }

}
