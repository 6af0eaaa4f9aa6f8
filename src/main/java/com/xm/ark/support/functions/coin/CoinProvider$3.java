/*
 * Volley success listener for a single coin config: it parses one CoinConfig from the response and
 * delivers it through CoinProvider.callbackOnUiThread to the listener captured at construction.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 金币任务配置获取
 */
public class CoinProvider$3 implements Response.Listener<JSONObject> {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinProvider$3(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Unlike the list listener, the selected string field is parsed as one JSON object rather
        // than an array; a missing key gives an empty string from optString.
        CoinConfig config = JSON.parseObject(response.optString(StringDecoder.decode("")),
                CoinConfig.class);
        provider.callbackOnUiThread(config, listener);
    }
}
