/*
 * A Runnable that turns a Volley error into a CommonResp through dealByVolleyError and passes it
 * to the listener's onError. A null listener makes it a no-op.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CommonResp;

public final class UiThreadErrorTask implements Runnable {
    public final CallBackErrorListener listener;
    public final VolleyError error;

    public UiThreadErrorTask(CallBackErrorListener listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(CommonResp.dealByVolleyError(error));
        }
    }
}
