/*
 * Only the authorize result must be implemented; loginCallback and onResp do nothing by default,
 * so implementers override only what they need.
 */
package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信授权登录回调
 */
public interface IWxCallback {
    void onWxLoginAuthorizeResult(WxLoginResult result);

    default void loginCallback(WxUserLoginResult result) {
    }

    default void onResp(BaseResp resp) {
    }
}
