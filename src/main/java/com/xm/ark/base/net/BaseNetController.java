/*
 * Base for per-module network controllers. A subclass names its module in getFunName, and the URL
 * helpers join host, module name and path through NetSeverUtils.getUrl. requestBuilder starts a
 * JSON NetRequest bound to the controller's application context, and post hands a ResultObservable
 * for the call to a consumer.
 */
package com.xm.ark.base.net;

import android.content.Context;

import org.json.JSONObject;

import unnamed.Consumer2;
import unnamed.ResultObservable;

/**
 * 各功能模块网络请求的基类：按模块名拼接地址，提供请求构造器
 */
public abstract class BaseNetController {

    public final Context mContext;

    public BaseNetController(Context context) {
        // Keeps the application context, so a controller created from an activity does not hold on
        // to that activity; a null context stays null.
        mContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * 模块名，拼在服务地址之后
     */
    public abstract String getFunName();

    public String getHost() {
        return NetSeverUtils.getHost3();
    }

    public String getUrl(String path) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), path);
    }

    /**
     * 地址后接查询参数
     */
    public String getUrl(String path, String query) {
        // Plain concatenation, so the query must supply its own leading question mark.
        return getUrl(path) + query;
    }

    public String getNewUrl(String path) {
        return getUrl(path);
    }

    public String getHostCommerceNew() {
        return NetSeverUtils.getHostCommerceNew();
    }

    public String getHostCommerceNew(String path) {
        return NetSeverUtils.getUrl(getHostCommerceNew(), getFunName(), path);
    }

    public NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }

    /** Tag of this controller's requests. */
    public Object getTag() {
        // Uses the class name, so every instance of one controller shares the same tag.
        return getClass().getName();
    }

    /** Gives the consumer the POST of params to path, to subscribe to: the data parsed as type, or the error. */
    public <T> void post(Object tag, String path, Class<T> type, JSONObject params, Consumer2<ResultObservable<T>> consumer) {
        consumer.accept(new ResultObservable<>(this, path, type, params));
    }
}
