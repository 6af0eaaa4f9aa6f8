/*
 * Volley error listener that forwards the VolleyError unchanged to CoinProvider.notifyError,
 * together with the CallBackErrorListener captured at construction, so the caller's error listener
 * receives it.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.common.CallBackErrorListener;

/**
 * 请求失败时在主线程回调错误
 */
public class CoinProvider$2 implements Response.ErrorListener {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;

    public CoinProvider$2(CoinProvider provider, CallBackErrorListener errorListener) {
        this.provider = provider;
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        provider.notifyError(error, errorListener);
    }
}
