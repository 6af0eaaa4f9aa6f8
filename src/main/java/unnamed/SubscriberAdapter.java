/*
 * Relays onNext, onError and onComplete straight to the downstream Subscriber, but routes incoming
 * subscriptions to a SubscriptionArbiter rather than to the downstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class SubscriberAdapter<T> implements BetaSubscriber<T> {
    public final Subscriber<? super T> downstream;
    public final SubscriptionArbiter arbiter;

    public SubscriberAdapter(Subscriber<? super T> downstream, SubscriptionArbiter arbiter) {
        this.downstream = downstream;
        this.arbiter = arbiter;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public void onNext(T item) {
        downstream.onNext(item);
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        // The downstream never receives onSubscribe from here; the arbiter takes the subscription
        // instead.
        arbiter.setSubscription(subscription);
    }
}
