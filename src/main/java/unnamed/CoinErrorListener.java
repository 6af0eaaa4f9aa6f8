/*
 * Volley error callback that hands any request failure, along with the caller's error callback, to
 * the coin provider's notifyError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;

public final class CoinErrorListener implements Response.ErrorListener {

    public final CoinProvider provider;
    public final CallBackErrorListener callback;

    @Override
    public final void onErrorResponse(VolleyError it) {
        this.provider.notifyError(it, callback);
    }

    public CoinErrorListener(CoinProvider provider, CallBackErrorListener callback) {
        this.provider = provider;
        this.callback = callback;
    }
}
