/*
 * A Runnable that hands data to the listener's onSuccess when run and does nothing when the
 * listener is null. Where it is posted decides the thread.
 */
package unnamed;

import com.xm.ark.support.functions.common.CallBackListener;

public final class UiThreadCallbackTask implements Runnable {
    public final CallBackListener listener;
    public final Object data;

    public UiThreadCallbackTask(CallBackListener listener, Object data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }
}
