package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Single observer that passes success and error on to a downstream callback and stores its
 * subscription in a shared AtomicReference.
 */
public final class ZipSingleObserver<R> implements SingleObserver<R> {
    public final AtomicReference<Disposable> upstream;
    public final SingleObserverCallback<? super R> downstream;

    public ZipSingleObserver(AtomicReference<Disposable> atomicReference, SingleObserverCallback<? super R> singleObserverCallback) {
        this.upstream = atomicReference;
        this.downstream = singleObserverCallback;
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // replace swaps in the new Disposable without disposing the previous one, so whoever owns
        // the shared reference can cancel this subscription.
        DisposableHelper.replace(this.upstream, disposable);
    }

    @Override
    public void onSuccess(R r) {
        this.downstream.onSuccess(r);
    }
}
