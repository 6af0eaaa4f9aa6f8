/*
 * Forwards a successful coin request's JSON response to the caller. It takes one array field from
 * the response and lets the provider deliver it to the success listener on the UI thread.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import org.json.JSONObject;

public final class CoinResponseListener4 implements Response.Listener {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinResponseListener4(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object res) {
        JSONObject response = (JSONObject) res;
        // optJSONArray yields null when the field is missing or is not an array, so the listener
        // can be called with null.
        provider.callbackOnUiThread(response.optJSONArray(StringDecoder.decode("")), listener);
    }
}
