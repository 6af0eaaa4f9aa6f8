package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class DelayedResultCallback<T> implements AuditModeHandler<T> {
    public final AuditModeHandler<T> delegate;
    public final Runnable timeoutRunnable;
    public Runnable timeoutTask;

    public DelayedResultCallback(AuditModeHandler<T> delegate, int timeoutConstant, T data) {
        this.delegate = delegate;
        this.timeoutRunnable = () -> onResult(data);
        ThreadUtils.runInUIThreadDelayed(this.timeoutRunnable, timeoutConstant);
    }

    @Override
    public void onResult(T result) {
        ThreadUtils.removeFromUiThread(timeoutRunnable);
        if (delegate != null) {
            delegate.onResult(result);
        }
    }
}
