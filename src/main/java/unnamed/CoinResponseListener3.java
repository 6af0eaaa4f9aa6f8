/*
 * Volley success listener that parses one string field of the JSON response into a UserCoinInfo
 * with fastjson. It passes the result, together with the caller's listener, to the provider.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import java.util.Objects;

import org.json.JSONObject;

public final class CoinResponseListener3 implements Response.Listener {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    @Override
    public final void onResponse(Object obj) {
        CoinProvider provider2 = this.provider;
        CallBackListener response = this.listener;
        JSONObject jsonObject = (JSONObject) obj;
        Objects.requireNonNull(provider2);
        // The response is cast to JSONObject, so this listener fits only requests whose response
        // type is JSONObject; a null provider throws before any parsing.
        provider2.onUserCoinInfo((UserCoinInfo) JSON.parseObject(jsonObject.optString(StringDecoder.decode("")), UserCoinInfo.class), response);
    }

    public CoinResponseListener3(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }
}
