/*
 * Volley plumbing for the SDK's requests. A NetRequestBuilder collects address, body, method,
 * listeners, success code and retry policy, and its factory creates the concrete subclass.
 * request() asks that subclass for a Volley request, applies retry and no-cache settings, and
 * queues it on NetWorker's shared queue. JSON subclasses send buildBody's copy of the data with a
 * phead header, and EnvelopeRequest parses the reply: it hands the data part to the success
 * listener or fails with QuavafenServerError.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * SDK 的请求基类：请求体为 JSON（附带公共请求头），响应为
 * {code, msg, data} 信封，code 等于成功码时把 data 交给成功回调，否则以 QuavafenServerError 失败。
 */
public abstract class AbstractNetRequest {

    public static final int DEFAULT_SUCCESS_CODE = 200;

    public Context mContext;
    public String mUrl;
    public JSONObject mRequestData;
    public int mMethod = Request.Method.POST;
    /**
     * Raw type because subclasses deliver different payloads: GET requests pass the reply as a
     * String, and envelope requests pass a JSONObject.
     */
    @SuppressWarnings("rawtypes")
    public Response.Listener mListener;
    public Response.ErrorListener mErrorListener;
    public int mSuccessCode = DEFAULT_SUCCESS_CODE;
    public RetryPolicy mRetryPolicy;

    protected AbstractNetRequest(NetRequestBuilder builder) {
        mContext = builder.context;
        mUrl = builder.url;
        mRequestData = builder.requestData;
        mMethod = builder.method;
        mListener = builder.listener;
        mErrorListener = builder.errorListener;
        mSuccessCode = builder.successCode;
        mRetryPolicy = builder.retryPolicy;
    }

    /**
     * 发出请求
     */
    public void request() {
        Request<?> request = createRequest();
        // With no policy from the builder, the request uses a 10,000 ms timeout, no retries and a
        // backoff multiplier of 1, so a timed-out request is never sent again.
        request.setRetryPolicy(mRetryPolicy != null ? mRetryPolicy : new DefaultRetryPolicy(10000, 0, 1f));
        // Caching is off, so every call reaches the server.
        request.setShouldCache(false);
        NetWorker.getRequestQueue(mContext).add(request);
    }

    protected abstract Request<?> createRequest();

    /**
     * 请求体：业务数据加公共请求头
     */
    protected JSONObject buildBody() {
        JSONObject body;
        try {
            // Copies the caller's data through its JSON text, so adding phead never changes the
            // caller's object. Null data gives a body that holds only phead.
            body = mRequestData != null ? new JSONObject(mRequestData.toString()) : new JSONObject();
            JSONObject phead = NetSeverUtils.getPheadJson(mContext);
            // The timestamp is stamped when the body is built, not when Volley sends it.
            SecureVerifier.SecureVerifyAdHead(phead);
            body.put(NetSeverUtils.KEY_PHEAD, phead);
        } catch (JSONException e) {
            // On a JSON error the whole body, business data included, becomes an empty object.
            body = new JSONObject();
        }
        return body;
    }

    protected Response.ErrorListener errorListener() {
        // Wraps the builder's error listener, so a request without one fails without calling
        // anything.
        return error -> {
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }
        };
    }

    @SuppressWarnings("unchecked")
    protected void deliver(Object response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * 解析 {code, msg, data} 信封的 JSON 请求
     */
    protected class EnvelopeRequest extends JsonRequest<JSONObject> {

        public EnvelopeRequest(int method, String url, JSONObject body) {
            // GET sends no body, and other methods send the body's JSON text. A successful parse
            // reaches the builder's listener through deliver.
            super(method, url, method == Method.GET ? null : body.toString(), AbstractNetRequest.this::deliver,
                    errorListener());
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                String json = new String(response.data, StandardCharsets.UTF_8);
                JSONObject envelope = new JSONObject(json);
                // A missing code counts as success because the default is the success code. With
                // success code 200, {"code":500,"msg":"busy"} fails with QuavafenServerError(500,
                // "busy"), while {"data":{"a":1}} succeeds with {"a":1}.
                int code = envelope.optInt(NetSeverUtils.KEY_CODE, mSuccessCode);
                if (code != mSuccessCode) {
                    return Response.error(new QuavafenServerError(code, envelope.optString(NetSeverUtils.KEY_MSG)));
                }
                return Response.success(NetSeverUtils.parseParamJsonObject(envelope),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (JSONException e) {
                // Malformed JSON fails as a ParseError, which reaches the error listener.
                return Response.error(new ParseError(e));
            }
        }
    }

    /**
     * 请求构造器
     */
    public static class NetRequestBuilder {
        protected final Context context;
        protected final Factory factory;
        protected String url;
        protected JSONObject requestData;
        protected int method = Request.Method.POST;
        @SuppressWarnings("rawtypes")
        protected Response.Listener listener;
        protected Response.ErrorListener errorListener;
        protected int successCode = DEFAULT_SUCCESS_CODE;
        protected RetryPolicy retryPolicy;

        /**
         * The factory decides which subclass build() creates, so NetRequest, GETNetRequest and
         * SecurityNetRequest can share one builder.
         */
        public interface Factory {
            AbstractNetRequest create(NetRequestBuilder builder);
        }

        public NetRequestBuilder(Context context, Factory factory) {
            this.context = context;
            this.factory = factory;
        }

        public NetRequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public NetRequestBuilder Json(JSONObject json) {
            this.requestData = json;
            return this;
        }

        public NetRequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public NetRequestBuilder Success(Response.Listener listener) {
            this.listener = listener;
            return this;
        }

        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public NetRequestBuilder SuccessCode(int successCode) {
            this.successCode = successCode;
            return this;
        }

        public NetRequestBuilder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values. Nothing is sent until
         * request() is called on the result.
         */
        public AbstractNetRequest build() {
            return factory.create(this);
        }
    }
}
