/*
 * Volley success listener that takes a JSON object response, pulls one array out of it under a
 * decoded key, and hands that array with the success callback to the CoinProvider, which delivers
 * it on the UI thread.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CoinInfoResponseListener implements Response.Listener {
    public final CoinProvider coinProvider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener successListener;

    public CoinInfoResponseListener(CoinProvider coinProvider,
                             CallBackErrorListener errorListener, CallBackListener successListener) {
        this.coinProvider = coinProvider;
        this.errorListener = errorListener;
        this.successListener = successListener;
    }

    @Override
    public void onResponse(Object responseObj) {
        CoinProvider coinProvider = this.coinProvider;
        final CallBackListener successCallback = this.successListener;
        // A response that is not a JSONObject throws ClassCastException here.
        JSONObject response = (JSONObject) responseObj;

        Objects.requireNonNull(coinProvider);

        // optJSONArray yields null when the key is absent or its value is not an array, and that
        // null is passed on unchanged.
        JSONArray items = response.optJSONArray(StringDecoder.decode(""));
        coinProvider.callbackOnUiThread(items, successCallback);
    }
}
