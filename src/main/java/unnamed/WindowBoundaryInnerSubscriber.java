/*
 * Listens to one boundary stream for a window operator, reports its first signal to the main
 * subscriber and ignores everything after it. The done flag makes all three callbacks single-shot.
 * onNext also cancels this subscription before passing itself to innerNext.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableWindowBoundarySupplier$WindowBoundaryMainSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class WindowBoundaryInnerSubscriber<T, B> extends DisposableSubscriber<B> {
    public final FlowableWindowBoundarySupplier$WindowBoundaryMainSubscriber<T, B> mainSubscriber;

    public boolean done;

    public WindowBoundaryInnerSubscriber(FlowableWindowBoundarySupplier$WindowBoundaryMainSubscriber<T, B> parent) {
        this.mainSubscriber = parent;
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        mainSubscriber.innerComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            // A late error is passed to CoroutineUtils.onError instead of being dropped.
            CoroutineUtils.onError(e);
            return;
        }
        done = true;
        mainSubscriber.innerError(e);
    }

    @Override
    public void onNext(B t) {
        if (done) {
            return;
        }
        done = true;
        SubscriptionHelper.cancel(subscription);
        mainSubscriber.innerNext(this);
    }
}
