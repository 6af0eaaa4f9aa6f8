/*
 * When a strategy request fails, sets the controller's status to 2, passes the error message to
 * the caller's listener, then marks the controller ready.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class StrategyErrorListener implements Response.ErrorListener {
    public final AutoStrategyNetController owner;
    public final ICommonRequestListener listener;

    public StrategyErrorListener(AutoStrategyNetController owner, ICommonRequestListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.status = 2;
        // getMessage can be null for an error built without a message.
        listener.onFail(error.getMessage());
        owner.setReady(true);
    }
}
