/*
 * Fetches sign-in data through one shared SignNetController and hands back the parsed
 * SignInfoBean, or the error message, through an ICommonRequestListener. Both outcomes are moved
 * onto the UI thread through ThreadUtils, so a listener may touch views directly. A null listener
 * is allowed; the result is then dropped. Get the instance from getsIns so that every caller
 * shares it.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.sign_fuli.data.SignInfoBean;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 签到业务相关管理
 */
public class SignController {
    /**
     * Lazily created shared instance; volatile so the double-checked lock in getsIns publishes a
     * fully built object.
     */
    public volatile static SignController ins;

    public Context appContext;
    public final SignNetController netController;


    public SignController(Context context) {
        // Stores the application context so the singleton never keeps a caller's activity alive.
        appContext = context.getApplicationContext();
        netController = new SignNetController(appContext);
    }

    /**
     * Double-checked locking; only the context from the first call is ever used.
     */
    public static SignController getsIns(Context context) {
        if (ins == null) {
            synchronized (SignController.class) {
                if (ins == null) {
                    ins = new SignController(context);
                }
            }
        }
        return ins;
    }


    /**
     * 获取签到数据
     */
    public void getSignInfo(ICommonRequestListener<SignInfoBean> listener){
        // Not wrapped in a try block, so an exception thrown while building or sending the request
        // reaches the caller.
        netController.requestBuilder().Url(netController.getUrl(StringDecoder.decode("")))
                .Json(new JSONObject())
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String responseJsonStr = response.toString();
                        // Parsing happens on the callback thread before the switch, so only the
                        // listener call itself runs on the UI thread.
                        SignInfoBean signInfoBean = JSON.parseObject(responseJsonStr, SignInfoBean.class);
                        if(listener != null){
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(signInfoBean);
                                }
                            });
                        }
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(listener != null){
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the error's message text is passed on, and
                                    // Throwable.getMessage may return null.
                                    listener.onFail(error.getMessage());
                                }
                            });
                        }
                    }
                })
                .Method(Request.Method.GET)
                .build()
                .request();
    }

}
