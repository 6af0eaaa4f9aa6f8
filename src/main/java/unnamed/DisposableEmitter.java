package unnamed;

import io.reactivex.annotations.Nullable;

/**
 * An emitter that can hold a {@link Disposable} or a {@link Cancellable} resource.
 *
 * @param <T> the value type to emit
 */
public interface DisposableEmitter<T> extends ValueObserver<T> {

    /**
     * Sets a Disposable on this emitter.
     *
     * @param d the disposable, null is allowed
     */
    void setDisposable(@Nullable Disposable d);

    /**
     * Sets a Cancellable on this emitter.
     *
     * @param c the cancellable resource, null is allowed
     */
    void setCancellable(@Nullable Cancellable c);

    /**
     * Returns whether this emitter has been disposed.
     *
     * @return the current cancellation status
     */
    boolean isDisposed();
}
