/*
 * Offers a fluent API that builds one withdrawal request at a time. newRequest creates a fresh
 * request builder and an empty params object, and param, success and fail fill them in. withdraw,
 * withdrawTasks or customizeWithdrawApply then POST the params and clear both fields. Because the
 * builder and params are shared instance state, calls must follow that order; using a filler or
 * sender before newRequest, or again after a send, throws NullPointerException. Listeners are
 * stored in fields and read only when the response arrives.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {
    public ResultListener<WithdrawError> failListener;
    public ResultListener<JSONObject> successListener;
    public NetRequest.NetRequestBuilder requestBuilder;
    public JSONObject params;

    public WithdrawOutsideController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getNewUrl(String path) {
        // The URL is the commerce host, then this controller's function name, then the given path.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
        return url;
    }

    public final void sendRequest(String url) {
        // Method 1 is Volley's Request.Method.POST.
        requestBuilder.Method(1)
                .Url(url)
                .Json(params)
                .build().request();

        // Clearing both fields ends this request. A new newRequest is needed before the next one,
        // or the null checks throw.
        requestBuilder = null;
        params = null;
    }

    /**
     * Throws NullPointerException with a decoded message when given null. It guards the rule that
     * newRequest comes first.
     */
    public final void checkBuilderNotNull(@Nullable Object o) {
        if (o == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    /**
     * Adds the pair straight into params and returns this controller for chaining. A JSONException
     * from put, e.g. for a non-finite number, is caught and the pair is left out.
     */
    public WithdrawOutsideController param(String key, Object value) {
        checkBuilderNotNull(params);
        try {
            params.put(key, value);
        } catch (JSONException e) {
            StringDecoder.decode("");
        }
        return this;
    }

    @Override
    public void withdraw() {
        // Both senders post whatever params were added through param, each to its own decoded
        // path.
        checkBuilderNotNull(requestBuilder);
        sendRequest(getNewUrl(StringDecoder.decode("")));
    }


    @Override
    public void withdrawTasks() {
        checkBuilderNotNull(requestBuilder);
        sendRequest(getNewUrl(StringDecoder.decode("")));
    }

    /**
     * 自定义提现申请，申请内容加密后上传
     *
     * @param redPacketId 红包id，为空时不上传
     * @param withdrawId  提现id
     * @param WithdrawMoney  提现金额
     * @param withdrawType  提现类型
     */
    @Override
    public void customizeWithdrawApply(String redPacketId, int withdrawId, double WithdrawMoney, int withdrawType) {
        // The id, amount, type and optional red packet id go into an inner JSON object. That
        // object is encrypted as a whole with AESUtils, and the ciphertext is added to params
        // under one key, next to any params already set.
        checkBuilderNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), withdrawId);
            json.put(StringDecoder.decode(""), WithdrawMoney);
            json.put(StringDecoder.decode(""), withdrawType);
            // The red packet field is added only when the id is non-null and non-empty.
            if (!TextUtils.isEmpty(redPacketId)){
                json.put(StringDecoder.decode(""), redPacketId);
            }

            String objJson = AESUtils.encrypt(json.toString());
            params.put(StringDecoder.decode(""), objJson);
        } catch (Exception e) {
            // If building or encrypting fails, the error is only printed. The request is still
            // sent below, without the encrypted field.
            e.printStackTrace();
        }
        sendRequest(url);
    }

    /**
     * 自定义提现申请
     *
     * @param withdrawId  提现id
     * @param WithdrawMoney  提现金额
     * @param withdrawType  提现类型
     */
    @Override
    public void customizeWithdrawApply(int withdrawId, double WithdrawMoney, int withdrawType) {
        // Delegates with a null red packet id, so that field is left out of the encrypted payload.
        customizeWithdrawApply(null, withdrawId, WithdrawMoney, withdrawType);
    }

    @Override
    public WithdrawOutsideController fail(ResultListener<WithdrawError> listener) {
        // A null listener leaves the builder unchanged and returns before the newRequest check.
        if (listener == null) {
            return this;
        }
        checkBuilderNotNull(requestBuilder);
        failListener = listener;
        requestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ResultListener<WithdrawError> listener = failListener;
                if (listener != null) {
                    // Volley errors reach the listener as a WithdrawError with code 11 and the
                    // error's message, which can be null.
                    listener.onResult(new WithdrawError(11, error.getMessage()));
                }
            }
        });
        return this;
    }

    @Override
    public WithdrawOutsideController newRequest() {
        // Replaces any unsent builder and params, dropping whatever was set on them.
        this.requestBuilder = requestBuilder();
        this.params = new JSONObject();
        return this;
    }

    @Override
    public WithdrawOutsideController success(ResultListener<JSONObject> listener) {
        if (listener == null) {
            return this;
        }
        checkBuilderNotNull(requestBuilder);
        successListener = listener;
        requestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The listener is read from the field when the response arrives, so a later
                // success call replaces it even for a request already sent. The response object is
                // passed on unchanged.
                ResultListener<JSONObject> listener = successListener;
                if (listener != null) {
                    listener.onResult(response);
                }
            }
        });
        return this;
    }
}
