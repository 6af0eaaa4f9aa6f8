/*
 * WeChat authorization callback for the typed withdrawal. Once authorization reports success, it
 * calls CoinProvider.withdrawApplyWithdrawId2 with the captured type, user id, params and
 * listeners; otherwise it reports a VolleyError through notifyError. Only onWxLoginAuthorizeResult
 * does any work; the other two callbacks are empty.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import unnamed.StringDecoder;

/**
 * 微信授权后提现
 */
public class CoinProvider$6 implements IWxCallback {
    public final CoinProvider provider;
    /**
     * Withdrawal type, forwarded unchanged to withdrawApplyWithdrawId2 and from there to
     * WithdrawNetController.
     */
    public final int type;
    public final String userId;
    public final String params;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public CoinProvider$6(CoinProvider provider, int type, String userId, String params, CallBackListener listener,
                          CallBackErrorListener errorListener) {
        this.provider = provider;
        this.type = type;
        this.userId = userId;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        // Success needs both a non-null result and result code 0; a null result takes the error
        // branch instead of throwing.
        if (result != null && result.getResultCode() == 0) {
            provider.withdrawApplyWithdrawId2(type, userId, params, listener, errorListener);
        } else {
            provider.notifyError(new VolleyError(StringDecoder.decode("")), errorListener);
        }
    }

    @Override
    public void loginCallback(WxUserLoginResult result) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
