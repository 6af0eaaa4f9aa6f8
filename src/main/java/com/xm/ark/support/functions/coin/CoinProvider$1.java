/*
 * Volley success listener that parses a coin-config list out of the response and passes it to
 * CoinProvider.callbackOnUiThread with the listener captured at construction.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import java.util.List;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 金币配置列表信息
 */
public class CoinProvider$1 implements Response.Listener<JSONObject> {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinProvider$1(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The list is taken from one string field of the response; optString yields an empty
        // string when that key is absent, and fastjson then parses the text as a CoinConfig array.
        List list = JSON.parseArray(response.optString(StringDecoder.decode("")), CoinConfig.class);
        provider.callbackOnUiThread(list, listener);
    }
}
