/*
 * Handles the Alipay authorization result. Any code other than OK reports a failure to the caller.
 * An authorized result has its user id and open id read from the bundle and posted to the server
 * through a new BaseNetController bound to the application. The request's success and failure
 * handlers receive this object, both ids and the caller's callback.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkManager;
import unnamed.AliLoginErrorListener;
import unnamed.AliLoginListener;
import unnamed.StringDecoder;

/**
 * Alipay's authorization answer (AliSdkService's OpenAuthTask): an authorized Alipay account is bound to
 * the user's account on the server (AliLoginListener saves it and tells the caller, AliLoginErrorListener
 * tells the failure); no account tells the caller the failure at once.
 */
public class AliSdkService$2 implements OpenAuthTask.Callback {
    public final AliSdkService this$0;
    public final IAliCallback callback;

    public AliSdkService$2(AliSdkService service, IAliCallback callback) {
        this.this$0 = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String memo, Bundle bundle) {
        // Any non-OK code, including a cancel, gives the same fixed message, and no request is
        // sent.
        if (resultCode != OpenAuthTask.OK) {
            callback.onLoginFailure("支付宝授权未完成");
            return;
        }
        // Either id may be absent from the bundle. If it is null, the put below drops that key, so
        // the body omits it.
        String aliUserId = bundle.getString("user_id");
        String openId = bundle.getString("alipay_open_id");
        // A new controller is built for each result, so nothing is kept between authorizations.
        BaseNetController controller = new BaseNetController(AdSdkManager.getApplication2()) {
            @Override
            public String getFunName() {
                return StringDecoder.decode("");
            }
        };
        // A JSONException here is only printed, and the request is still sent with whatever fields
        // were set.
        JSONObject params = new JSONObject();
        try {
            params.put("aliUserId", aliUserId);
            params.put("openId", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Method 1 is Volley's POST. The listeners get the ids as well, so success and failure can
        // report them.
        controller.requestBuilder().Url(controller.getUrl(StringDecoder.decode(""))).Json(params)
                .Success(new AliLoginListener(this, aliUserId, callback, openId))
                .Fail(new AliLoginErrorListener(this, callback, aliUserId, openId))
                .Method(1).build().request();
    }
}
