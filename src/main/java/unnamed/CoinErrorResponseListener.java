/*
 * Volley error callback that passes the request's VolleyError and the caller's error listener,
 * captured at construction, to CoinProvider.notifyError, so coin request failures are reported
 * through the provider.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;

public final class CoinErrorResponseListener implements Response.ErrorListener {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;

    public CoinErrorResponseListener(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener) {
        this.provider = coinProvider;
        this.errorListener = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.provider.notifyError(volleyError, this.errorListener);
    }
}
