/*
 * Envelope JSON request with its own requestBuilder. Its body is built the same way as
 * NetRequest's, with phead and its timestamp, and the reply's data part goes to the listener.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;

/**
 * 需要校验请求头的 JSON 请求（请求头带请求时间）
 */
public class SecurityNetRequest extends AbstractNetRequest {

    protected SecurityNetRequest(NetRequestBuilder builder) {
        super(builder);
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context, SecurityNetRequest::new);
    }

    @Override
    protected Request<?> createRequest() {
        return new EnvelopeRequest(mMethod, mUrl, buildBody());
    }
}
