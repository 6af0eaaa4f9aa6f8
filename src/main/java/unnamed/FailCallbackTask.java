/*
 * Runnable that reports a Volley failure to the owning AddCoinListener's callback by passing the
 * error's message.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.IUserService;

public final class FailCallbackTask implements Runnable {
    public final AddCoinListener owner;
    public final VolleyError error;

    @Override
    public final void run() {
        AddCoinListener owner = this.owner;
        String message = error.getMessage();
        // The callback is read when the task runs, not when it is created; if it is null at that
        // time, the failure is silently dropped.
        IUserService.IAddCoinCallback callback = owner.callback;
        if (callback != null) {
            callback.onFail(message);
        }
    }

    public FailCallbackTask(AddCoinListener addCoinListener, VolleyError volleyError) {
        this.owner = addCoinListener;
        this.error = volleyError;
    }
}
