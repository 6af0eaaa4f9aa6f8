/*
 * An IWxCallback that splits the WeChat authorization result into two paths. A null result or a
 * result code other than 0 goes straight to sdkCallback, unchanged. A code of 0 is passed to the
 * IUserService found through ModuleService for binding. On success the binding reports to
 * webCallback through WxLoginResponseListener, and on failure it reports to sdkCallback through
 * WxLoginErrorListener.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import unnamed.WxLoginErrorListener;
import unnamed.WxLoginResponseListener;

/**
 * The SDK's WeChat login answer (an IWxCallback for AdSdkManager.loginWithWeChat): an authorized
 * WeChat account is bound to the user's account on the server, and the web side hears the login
 * (WxLoginResponseListener); a refused authorization or a failed binding goes to the SDK side
 * (WxLoginErrorListener).
 */
public class CallbackSelector implements IWxCallback {

    public interface SDKCallback {
        void onResult(WxLoginResult result);
    }

    public interface WebCallback {
        void onLoginResult(WxLoginResult result);
    }

    public final WebCallback webCallback;
    public final SDKCallback sdkCallback;

    public CallbackSelector(WebCallback webCallback, SDKCallback sdkCallback) {
        this.webCallback = webCallback;
        this.sdkCallback = sdkCallback;
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        if (result == null || result.getResultCode() != 0) {
            // sdkCallback may receive null here, so its onResult has to accept a null result.
            sdkCallback.onResult(result);
            return;
        }
        // Both callbacks are fixed at construction and shared by every result this selector gets.
        ModuleService.getService(IUserService.class).bindWeChatInfoToAccount(result,
                new WxLoginResponseListener(webCallback, result), new WxLoginErrorListener(sdkCallback));
    }
}
