/*
 * Observer for the sampler source of RxJava's sample-with-observable operator. Each item, whatever
 * its value, makes the main observer run one sample step. Completion, errors and the sampler's
 * Disposable are forwarded to that main observer.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableSampleWithObservable$SampleMainObserver;

public final class SampleObserverAdapter<T> implements ReactiveObserver<Object> {
    public final ObservableSampleWithObservable$SampleMainObserver<T> observer;

    public SampleObserverAdapter(ObservableSampleWithObservable$SampleMainObserver<T> observer) {
        this.observer = observer;
    }

    @Override
    public void onComplete() {
        observer.complete();
    }

    @Override
    public void onError(Throwable throwable) {
        observer.error(throwable);
    }

    @Override
    public void onNext(Object obj) {
        observer.run();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        observer.setOther(disposable);
    }
}
