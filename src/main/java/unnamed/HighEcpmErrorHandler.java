/*
 * A Volley error listener that passes the VolleyError's message to the held listener's onFail. A
 * null listener is allowed, and the error then goes nowhere.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * Hands a failed high-eCPM pool config request to the listener.
 */
public final class HighEcpmErrorHandler implements Response.ErrorListener {
    public final ICommonRequestListener<HighEcpmPositionConfigBean> listener;

    public HighEcpmErrorHandler(ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            // getMessage may return null, and that null is passed on unchanged.
            listener.onFail(error.getMessage());
        }
    }
}
