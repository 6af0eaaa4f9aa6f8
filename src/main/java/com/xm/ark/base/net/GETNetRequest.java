/*
 * GET request whose reply text goes unparsed to the success listener as a String. requestBuilder
 * presets the GET method.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * GET 请求，响应按字符串原样交给成功回调
 */
public class GETNetRequest extends AbstractNetRequest {

    protected GETNetRequest(NetRequestBuilder builder) {
        super(builder);
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context, GETNetRequest::new).Method(Request.Method.GET);
    }

    @Override
    protected Request<?> createRequest() {
        // Always uses GET and sends no body, whatever method or data the builder holds.
        return new StringRequest(Request.Method.GET, mUrl, this::deliver, errorListener());
    }
}
