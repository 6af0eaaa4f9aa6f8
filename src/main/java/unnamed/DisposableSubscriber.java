package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscriber whose subscription can be disposed; it requests all items once subscribed.
 */
public abstract class DisposableSubscriber<T> implements BetaSubscriber<T>, Disposable {
    /** The active subscription. */
    public final AtomicReference<Subscription2> subscription = new AtomicReference<Subscription2>();

    public DisposableSubscriber() {
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        AtomicReference<Subscription2> reference = this.subscription;
        Class<?> type = getClass();
        Objects.requireNonNull(s, "next is null");
        boolean set;
        if (!reference.compareAndSet(null, s)) {
            s.cancel();
            // a second subscription is only reported if this subscriber was not cancelled
            if (reference.get() != SubscriptionHelper.CANCELLED) {
                CoroutineUtils.reportDoubleSubscription(type);
            }
            set = false;
        } else {
            set = true;
        }
        if (set) {
                subscription.get().request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
