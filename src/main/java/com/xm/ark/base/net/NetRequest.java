/*
 * JSON request with the common header. createRequest sends buildBody's body through
 * EnvelopeRequest, so the listener receives the envelope's data part. The nested builder fixes the
 * factory to NetRequest, so its build() always yields this class.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;

/**
 * 普通的 JSON 请求
 */
public class NetRequest extends AbstractNetRequest {

    protected NetRequest(AbstractNetRequest.NetRequestBuilder builder) {
        super(builder);
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context);
    }

    @Override
    protected Request<?> createRequest() {
        return new EnvelopeRequest(mMethod, mUrl, buildBody());
    }

    public static class NetRequestBuilder extends AbstractNetRequest.NetRequestBuilder {
        public NetRequestBuilder(Context context) {
            super(context, NetRequest::new);
        }
    }
}
