/*
 * Network controller for the WeChat task feature, giving BaseNetController its function name and
 * the prefix that WechatTaskController appends the user name to.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class WechatTaskNetController extends BaseNetController {

    public static final String urlPrefix = StringDecoder.decode("");

    public WechatTaskNetController(Context appContext) {
        super(appContext);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
