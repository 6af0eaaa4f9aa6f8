package com.xm.ark.base.net;

import android.content.Context;

/**
 * 各功能模块网络请求的基类：按模块名拼接地址，提供请求构造器
 */
public abstract class BaseNetController {

    public final Context mContext;

    public BaseNetController(Context context) {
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
        return getUrl(path) + query;
    }

    public String getNewUrl(String path) {
        return getUrl(path);
    }

    public String getHostCommerceNew() {
        return NetSeverUtils.getHostCommerceNew();
    }

    public NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }
}
