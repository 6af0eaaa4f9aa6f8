package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableZip$ZipCoordinator;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Inner observer of a zip: each item goes into a bounded single-producer queue, and every event
 * (item, error or completion) is followed by a call to the coordinator's drain, which does the
 * pairing.
 */
public final class ZipInnerObserver<T, R> implements ReactiveObserver<T> {
    public final ObservableZip$ZipCoordinator<T, R> coordinator;
    /**
     * Volatile so that drain, which can run on another thread, sees the end of this source.
     */
    public volatile boolean done;
    public Throwable error;
    public final SpscArrayQueue<T> queue;
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public ZipInnerObserver(ObservableZip$ZipCoordinator<T, R> observableZip$ZipCoordinator, int i) {
        this.coordinator = observableZip$ZipCoordinator;
        // The queue has a fixed capacity, so each item is offered there and then drain is called.
        this.queue = new SpscArrayQueue<>(i);
    }

    @Override
    public void onComplete() {
        this.done = true;
        this.coordinator.drain();
    }

    @Override
    public void onError(Throwable th) {
        // error is written before the volatile done, so a drain that reads done as true also sees
        // the error.
        this.error = th;
        this.done = true;
        this.coordinator.drain();
    }

    @Override
    public void onNext(T t) {
        this.queue.offer(t);
        this.coordinator.drain();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first Disposable; a second onSubscribe disposes the new one and
        // reports an error through RxJava's plugins.
        DisposableHelper.setOnce(this.upstream, disposable);
    }
}
