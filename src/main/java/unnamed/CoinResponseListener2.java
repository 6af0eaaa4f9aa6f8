/*
 * Volley success listener that turns a JSON response into a CommonResp holding its result code and
 * an empty message. The coin provider delivers that CommonResp to the success callback on the UI
 * thread.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;
import com.xm.ark.support.functions.common.CommonResp;

import org.json.JSONObject;

public final class CoinResponseListener2 implements Response.Listener {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener successListener;

    @Override
    public final void onResponse(Object result) {
        CoinProvider provider = this.provider;
        CallBackListener successListener = this.successListener;
        JSONObject response = (JSONObject) result;
        // The response must be a JSONObject or the cast throws; a missing or non-numeric code
        // field yields -2.
        int code = response.optInt(StringDecoder.decode(""), -2);
        provider.callbackOnUiThread(new CommonResp(code, ""), successListener);
    }

    public CoinResponseListener2(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener successListener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.successListener = successListener;
    }
}
