/*
 * Observer and disposable whose data and disposal methods each throw NullPointerException via
 * throw null. Only onSubscribe does otherwise: it passes the disposable to
 * DisposableHelper.setOnce.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservablePublish$InnerDisposable;

/**
 * 发布订阅
 */
public final class PublishSubscriber<T> implements ReactiveObserver<T>, Disposable {

    /**
     * EMPTY and TERMINATED are two separate zero-length arrays, so a reference comparison can tell
     * them apart even though both are empty.
     */
    public static final ObservablePublish$InnerDisposable[] EMPTY = new ObservablePublish$InnerDisposable[0];
    public static final ObservablePublish$InnerDisposable[] TERMINATED = new ObservablePublish$InnerDisposable[0];

    @Override
    public void onError(Throwable e) {
        throw null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(null, d);
    }

    @Override
    public void onNext(T t) {
        throw null;
    }

    @Override
    public void onComplete() {
        throw null;
    }

    @Override
    public boolean isDisposed() {
        throw null;
    }

    @Override
    public void dispose() {
        throw null;
    }
}
