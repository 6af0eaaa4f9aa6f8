/*
 * Passes a Volley error's message to the common listener's onFail; that message is null when the
 * error carries none.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class VolleyRequestCallback implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public VolleyRequestCallback(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        this.listener.onFail(volleyError.getMessage());
    }
}
