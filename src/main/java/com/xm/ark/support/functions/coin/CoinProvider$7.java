/*
 * Alipay authorization callback for the typed withdrawal. A successful login calls
 * CoinProvider.withdrawApplyWithdrawId2 with the captured type, user id, params and listeners, and
 * a failure is turned into a VolleyError sent through notifyError.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import unnamed.StringHelper2;

/**
 * 支付宝授权后提现
 */
public class CoinProvider$7 implements IAliCallback {
    public final CoinProvider provider;
    public final int type;
    public final String userId;
    public final String params;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public CoinProvider$7(CoinProvider provider, int type, String userId, String params, CallBackListener listener,
                          CallBackErrorListener errorListener) {
        this.provider = provider;
        this.type = type;
        this.userId = userId;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onLoginFailure(String message) {
        // The error message is built by StringHelper2.concat from a string literal, a new
        // StringBuilder and the failure message passed in by the login.
        provider.notifyError(new VolleyError(StringHelper2.concat("",
                new StringBuilder(), message)), errorListener);
    }

    @Override
    public void onLoginSuccessful(AliLoginResult result) {
        // The AliLoginResult is not inspected; reaching this callback is enough to start the
        // request.
        provider.withdrawApplyWithdrawId2(type, userId, params, listener, errorListener);
    }
}
