/*
 * Passes success, completion and error straight through to a downstream observer. Each new
 * upstream Disposable is not forwarded; it is swapped into a shared AtomicReference with
 * DisposableHelper.replace. Whoever holds that reference can then dispose whichever upstream is
 * current. The downstream never sees onSubscribe from this class.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingSingleObserver2<R> implements SingleObserverCallback<R> {

    public final AtomicReference<Disposable> upstream;
    public final SingleObserverCallback<? super R> downstream;

    public ForwardingSingleObserver2(final AtomicReference<Disposable> upstream, final SingleObserverCallback<? super R> downstream) {
        super();
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        DisposableHelper.replace(this.upstream, disposable);
    }

    @Override
    public final void onSuccess(final R value) {
        this.downstream.onSuccess(value);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(final Throwable error) {
        this.downstream.onError(error);
    }
}
