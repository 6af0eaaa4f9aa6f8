/*
 * Passes every signal unchanged to the downstream observer, except that each new subscription is
 * swapped into the shared AtomicReference through DisposableHelper.replace. That call does not
 * dispose the Disposable held before, but if the reference was already disposed it disposes the
 * incoming one.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Replaces the disposable instance in an atomic reference with new instances of
 * Disposables.
 *
 * @param <T> the value type
 */
public final class ReplaceOnSubscribeObserver<T> implements ReactiveObserver<T> {

    public final ReactiveObserver<? super T> downstream;

    public final AtomicReference<Disposable> upstream;

    public ReplaceOnSubscribeObserver(ReactiveObserver<? super T> actual, AtomicReference<Disposable> parent) {
        this.downstream = actual;
        this.upstream = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onNext(T value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
