/*
 * Once-only adapter around another AuditModeHandler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Hands the first result on to its callback and drops later ones (a timeout and a late answer). */
public final class CallbackWrapper<T> implements AuditModeHandler<T> {
    public final AuditModeHandler<T> delegate;
    private final AtomicBoolean done = new AtomicBoolean(false);

    public CallbackWrapper(AuditModeHandler<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(T result) {
        // The atomic flip lets exactly one call through across threads; a null delegate still uses
        // up that one call.
        if (done.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(result);
        }
    }
}
