/*
 * Volley error adapter that passes only the error's message text, not the error object, to the
 * common request listener through the notify helper.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class NetErrorListener2 implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    @Override
    public final void onErrorResponse(VolleyError error) {
        NetRequestNotify.error(listener, error.getMessage());
    }

    public NetErrorListener2(ICommonRequestListener listener) {
        this.listener = listener;
    }
}
