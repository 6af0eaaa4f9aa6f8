/*
 * WeChat authorization callback that starts a withdrawal once authorization succeeds. On success
 * it sends the request through the provider's withdrawNetController, wrapping the caller's
 * listeners in CoinResponseListener2 and CoinErrorListener. On failure it reports a VolleyError
 * through notifyError.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import unnamed.CoinErrorListener;
import unnamed.CoinResponseListener2;
import unnamed.StringDecoder;

/**
 * 微信授权后提现
 */
public class CoinProvider$5 implements IWxCallback {
    public final CoinProvider provider;
    public final String userId;
    public final String params;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public CoinProvider$5(CoinProvider provider, String userId, String params, CallBackListener listener,
                          CallBackErrorListener errorListener) {
        this.provider = provider;
        this.userId = userId;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        // A null result, or any code other than 0 (for example 1), counts as failure; only code 0
        // goes on to the request.
        if (result != null && result.getResultCode() == 0) {
            // This call passes no type argument, unlike withdrawApplyWithdrawId2, which the other
            // authorization callbacks use.
            provider.withdrawNetController.withdrawApplyWithdrawId(userId, params,
                    new CoinResponseListener2(provider, errorListener, listener),
                    new CoinErrorListener(provider, errorListener));
        } else {
            provider.notifyError(new VolleyError(StringDecoder.decode("")), errorListener);
        }
    }

    /**
     * Only the authorize result drives the withdrawal; this callback and onResp do nothing.
     */
    @Override
    public void loginCallback(WxUserLoginResult result) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
