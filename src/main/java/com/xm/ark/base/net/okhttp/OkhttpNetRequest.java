package com.xm.ark.base.net.okhttp;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ErrorResponseTask;
import unnamed.SuccessCallbackTask;

/**
 * The SDK's JSON request sent through OkHttp: the body and envelope are those of {@link AbstractNetRequest};
 * the answer is handed to the listeners on the main thread (SuccessCallbackTask / ErrorResponseTask).
 */
public class OkhttpNetRequest extends AbstractNetRequest {

    private static final String TAG = "OkhttpNetRequest";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;

    protected OkhttpNetRequest(NetRequestBuilder builder) {
        super(builder);
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context, OkhttpNetRequest::new);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @Override
    public void request() {
        final JSONObject body = buildBody();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(mUrl);
        if (mMethod == Request.Method.GET) {
            builder.get();
        } else {
            builder.post(RequestBody.create(JSON, body.toString()));
        }
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runInUIThread(new ErrorResponseTask(call, mUrl, body, e, errorListener(), new VolleyError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body() == null ? "" : response.body().string());
                    int code = json.optInt(NetSeverUtils.KEY_CODE, mSuccessCode);
                    if (code != mSuccessCode) {
                        QuavafenServerError error = new QuavafenServerError(code, json.optString(NetSeverUtils.KEY_MSG));
                        ThreadUtils.runInUIThread(new ErrorResponseTask(call, mUrl, body, error, errorListener(), error));
                        return;
                    }
                    ThreadUtils.runInUIThread(new SuccessCallbackTask(call, mUrl, body, json, OkhttpNetRequest.this::deliver));
                } catch (Exception e) {
                    ThreadUtils.runInUIThread(new ErrorResponseTask(call, mUrl, body, e, errorListener(), new VolleyError(e)));
                } finally {
                    response.close();
                }
            }
        });
    }

    @Override
    protected Request<?> createRequest() {
        return new EnvelopeRequest(mMethod, mUrl, buildBody());
    }

    public static void printSuccess(Call call, String url, JSONObject request, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            Log.i(TAG, url + " " + request + " -> " + response);
        }
    }

    public static void printError(Call call, String url, JSONObject request, Exception exception) {
        if (LogUtils.isLogEnable()) {
            Log.e(TAG, url + " " + request + " -> " + exception);
        }
    }
}
