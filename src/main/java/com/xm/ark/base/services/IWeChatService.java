/*
 * Declares WeChat payment: pay takes a payment parameter string and reports a code and message
 * through PayCallback.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.services.base.IModuleService;

/**
 * 微信服务：支付
 */
public interface IWeChatService extends IModuleService {
    void pay(Context context, String payParam, PayCallback callback);

    /** 支付结果 */
    interface PayCallback {
        void onResult(int code, String msg);
    }
}
