/*
 * Relays a Single's success or error unchanged to a downstream observer, while storing its
 * subscription in an AtomicReference supplied by the creator, so whoever holds that reference can
 * dispose it.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingSingleObserver<R> implements SingleObserver<R> {

    public final AtomicReference<Disposable> upstream;

    public final SingleObserver<? super R> downstream;

    public ForwardingSingleObserver(AtomicReference<Disposable> upstream, SingleObserver<? super R> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace stores d without disposing the previous value; if the reference already holds
        // the disposed marker, d is disposed at once.
        DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(R value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
