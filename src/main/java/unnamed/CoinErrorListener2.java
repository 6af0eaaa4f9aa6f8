/*
 * Hands a Volley request failure to the CoinProvider's notifyError, together with the
 * CallBackErrorListener captured at construction. Each distinct callback therefore needs its own
 * instance.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;

public final class CoinErrorListener2 implements Response.ErrorListener {

    public final CoinProvider provider;
    public final CallBackErrorListener callback;

    public CoinErrorListener2(final CoinProvider provider, final CallBackErrorListener callback) {
        super();
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        provider.notifyError(error, callback);
    }
}
