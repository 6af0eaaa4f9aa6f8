/*
 * pay builds an IWXAPI with the app id from AdSdkManager.sceneAdParams, checks that WeChat is
 * installed, parses payParam as a PayReq and sends it. Every failure path reports ERR_COMM with a
 * short message. Parse exceptions from fastjson are not caught, so a malformed payParam throws to
 * the caller.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.services.IWeChatService;

import unnamed.AdSdkManager;

/**
 * The SDK's WeChat payment (IWeChatService, found through ModuleService by the web pages' wechatPay):
 * the pay parameters go to WeChat as a PayReq. WeChat's own answer is not rebuilt here, so the callback
 * only ever hears a failure: WeChat is not installed, or it did not take the request.
 */
public class WeChatService implements IWeChatService {

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Context context, String payParam, PayCallback callback) {
        // A new IWXAPI is made on each call, without registering the app id.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AdSdkManager.sceneAdParams.getWxAppId());
        if (!wxApi.isWXAppInstalled()) {
            callback.onResult(BaseResp.ErrCode.ERR_COMM, "WeChat is not installed");
            return;
        }
        // A payParam that parses to null gives the same failure as a request that WeChat refuses.
        PayReq payReq = JSON.parseObject(payParam, PayReq.class);
        if (payReq == null || !wxApi.sendReq(payReq)) {
            callback.onResult(BaseResp.ErrCode.ERR_COMM, "WeChat did not take the pay request");
        }
    }
}
