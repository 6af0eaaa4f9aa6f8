/*
 * Subscriber for the sampler publisher of RxJava's Flowable sample operator. Each item, whatever
 * its value, makes the main subscriber run one sample step. Completion, errors and the sampler's
 * subscription are forwarded to that main subscriber.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableSamplePublisher$SamplePublisherSubscriber;

public final class SampleSubscriberAdapter<T> implements BetaSubscriber<Object> {
    public final FlowableSamplePublisher$SamplePublisherSubscriber<T> subscriber;

    public SampleSubscriberAdapter(FlowableSamplePublisher$SamplePublisherSubscriber<T> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete() {
        subscriber.complete();
    }

    @Override
    public void onError(Throwable throwable) {
        subscriber.error(throwable);
    }

    @Override
    public void onNext(Object obj) {
        subscriber.run();
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        subscriber.setOther(subscription);
    }
}
