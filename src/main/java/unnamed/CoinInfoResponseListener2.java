/*
 * Volley success callback that turns a coin operation response into an OperateCoinInfo and
 * delivers it through the provider's UI-thread callback. The info is parsed with fastjson from a
 * string field of the response. When a nested data object is present, its actual-coin value
 * replaces the parsed one, defaulting to -1.0 if that key is missing. The stored error listener is
 * not used on this path.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import java.util.Objects;

import org.json.JSONObject;

public final class CoinInfoResponseListener2 implements Response.Listener<JSONObject> {

    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    @Override
    public final void onResponse(JSONObject response) {
        CoinProvider coinProvider = this.provider;
        CallBackListener callBackListener = this.listener;

        // Throws NullPointerException before any parsing when no provider was given.
        Objects.requireNonNull(coinProvider);
        OperateCoinInfo operateCoinInfo = JSON.parseObject(response.optString(StringDecoder.decode("")),
                OperateCoinInfo.class);
        JSONObject data = response.optJSONObject(StringDecoder.decode(""));
        if (data != null) {
            operateCoinInfo.setActualCoin(data.optDouble(StringDecoder.decode(""), -1.0));
        }

        coinProvider.callbackOnUiThread(operateCoinInfo, callBackListener);
    }

    public CoinInfoResponseListener2(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }
}
