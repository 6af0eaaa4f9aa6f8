package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Subscriber implementation that allows asynchronous cancellation
 * of the Subscription with  {@link #dispose()}.
 *
 * <p>
 * All pre-implemented final methods are thread-safe.
 *
 * @param <T> the received value type
 */
public abstract class DisposableSubscriber2<T> implements ReactiveObserver<T>, Disposable {
    /** The active subscription. */
    public final AtomicReference<Disposable> subscription = new AtomicReference<Disposable>();

    /**
     * Cancels the Subscription set via onSubscribe or makes sure a Subscription
     * set asynchronously (later) is cancelled immediately.
     * <p>
     * This method is thread-safe and can be exposed as a public API.
     */
    @Override
    public final void dispose() {
        DisposableHelper.dispose(subscription);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == DisposableHelper.DISPOSED;
    }


    @Override
    public final void onSubscribe(@NonNull Disposable s) {
        AtomicReference<Disposable> reference = this.subscription;
        Class<?> clazz = getClass();
        Objects.requireNonNull(s, "next is null");
        if (!reference.compareAndSet(null, s)) {
            s.dispose();
            if (reference.get() != DisposableHelper.DISPOSED) {
                CoroutineUtils.reportDoubleSubscription(clazz);
            }
        }
    }
}
