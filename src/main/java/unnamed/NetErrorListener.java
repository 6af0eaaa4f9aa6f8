/*
 * Adapts a Volley error callback to the common request listener. When a request fails, it passes
 * only the error's message, together with the wrapped listener, to NetRequestNotify.error. The
 * message is null when the error carries none.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class NetErrorListener implements Response.ErrorListener {
    public final /* synthetic */ ICommonRequestListener listener;

    public NetErrorListener(ICommonRequestListener side) {
        this.listener = side;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NetRequestNotify.error(listener, error.getMessage());
    }
}
