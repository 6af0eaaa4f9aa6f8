/*
 * When an observer subscribes, maps the fixed value to a source and subscribes the observer to it.
 * A source that is also a Callable is short-circuited: its value is fetched at once and emitted
 * through a ScalarDisposable, or the observer just completes when that value is null.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Subscribes to ObservableSource that is mapped from a scalar value.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public final class ScalarFlatMapObservable<T, R> extends ScalarObservableBase<R>  {
    public final T value;
    public final ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper;

    public ScalarFlatMapObservable(T value, ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper) {
        super();
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ReactiveObserver<? super R> observer) {
        Subscribable<? extends R> other;
        try {
            // A throwing mapper or a null result reaches the observer through
            // EmptyDisposable.error, which gives an empty onSubscribe followed by onError.
            other = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
        } catch (Throwable e) {
            EmptyDisposable.error(e, observer);
            return;
        }

        if (other instanceof Callable) {
            R u;

            try {
                u = ((Callable<R>)other).call();
            } catch (Throwable ex) {
                // A failing call is both reported through CoroutineUtils and delivered to the
                // observer as an error.
                CoroutineUtils.reportError(ex);
                EmptyDisposable.error(ex, observer);
                return;
            }

            if (u == null) {
                EmptyDisposable.complete(observer);
                return;
            }

            // onSubscribe comes before run so the observer can dispose first; run then emits u and
            // completes unless already disposed.
            ObservableScalarXMap.ScalarDisposable<R> disposable = new ObservableScalarXMap.ScalarDisposable<R>(observer, u);
            observer.onSubscribe(disposable);
            disposable.run();
        } else {
            other.subscribe(observer);
        }
    }
}
