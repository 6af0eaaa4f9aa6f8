/*
 * Delivers at most one result to the delegate. A fallback value is scheduled on the UI thread
 * after the timeout, and whichever of the real result or the fallback arrives first is passed on.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedResultCallback<T> implements AuditModeHandler<T> {
    public final AuditModeHandler<T> delegate;
    public final Runnable timeoutRunnable;
    public Runnable timeoutTask;
    public final AtomicBoolean delivered = new AtomicBoolean();

    public DelayedResultCallback(AuditModeHandler<T> delegate, int timeoutConstant, T data) {
        this.delegate = delegate;
        this.timeoutRunnable = () -> onResult(data);
        ThreadUtils.runInUIThreadDelayed(this.timeoutRunnable, timeoutConstant);
    }

    @Override
    public void onResult(T result) {
        ThreadUtils.removeFromUiThread(timeoutRunnable);
        // compareAndSet lets only the first call through, so a late fallback or a second result is
        // dropped. A null delegate receives nothing.
        if (delegate != null && delivered.compareAndSet(false, true)) {
            delegate.onResult(result);
        }
    }
}
