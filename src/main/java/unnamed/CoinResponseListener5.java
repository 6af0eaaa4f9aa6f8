/*
 * Volley success listener that takes a JSON array out of a response object and passes it to the
 * coin provider's UI-thread callback.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import org.json.JSONObject;

public final class CoinResponseListener5 implements Response.Listener {
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;
    public final CoinProvider provider;

    public CoinResponseListener5(CoinProvider provider, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        this.provider = provider;
        this.errorListener = callBackErrorListener;
        this.listener = callBackListener;
    }

    @Override
    public final void onResponse(Object obj) {
        CoinProvider coinProvider = this.provider;
        CallBackListener callBackListener = this.listener;
        JSONObject jsonObject = (JSONObject) obj;
        // The cast above throws ClassCastException if Volley delivers anything other than a
        // JSONObject. optJSONArray yields null when the key is missing or holds no array, so the
        // provider can receive null.
        coinProvider.callbackOnUiThread(jsonObject.optJSONArray(StringDecryptor.decrypt("")), callBackListener);
    }
}
