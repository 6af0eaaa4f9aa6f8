/*
 * Inner boundary observer for RxJava's window-boundary-supplier operator that acts on a single
 * signal only. The first of onNext, onError or onComplete sets done and informs the parent.
 * Anything arriving later is dropped, except errors, which go to ErrorPlugins.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableWindowBoundarySupplier$WindowBoundaryMainObserver;

public final class WindowBoundaryInnerObserver<T, B> extends DisposableSubscriber2<B> {

    public final ObservableWindowBoundarySupplier$WindowBoundaryMainObserver<T, B> parent;

    public boolean done;

    public WindowBoundaryInnerObserver(ObservableWindowBoundarySupplier$WindowBoundaryMainObserver<T, B> parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(B t) {
        if (done) {
            return;
        }
        done = true;

        // The first boundary item disposes this subscription before the parent is told, so no
        // further items arrive here.
        DisposableHelper.dispose(upstream);
        parent.innerNext(this);
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ErrorPlugins.onError(t);
            return;
        }
        done = true;
        parent.innerError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        parent.innerComplete();
    }
}
