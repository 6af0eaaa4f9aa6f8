/*
 * Sends the sign-in dialog's three requests through one shared SignDialogNetController and reports
 * results only by posting events on the default EventBus, so callers subscribe instead of
 * receiving return values. hasShowCloseAd and postDouble post a status 0 event before sending,
 * then status 1 with the parsed bean on success or status 2 on failure. The award request posts no
 * start event and ends with status 2 plus the bean, or status 3. Subscribers must be registered
 * before a call, or they miss the status 0 event.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.json.JSONObject;

import unnamed.StringDecoder;
import org.greenrobot.eventbus.EventBus;

/**
 * 签到弹窗管理
 */
public class SignInDialogController {
    /**
     * Lazily created shared instance; volatile so the double-checked lock in getIns hands other
     * threads a fully constructed object.
     */
    public volatile static SignInDialogController ins;
    public Context appContext;
    public final SignDialogNetController netController;

    public SignInDialogController(Context context) {
        // Keeps the application context rather than the caller's, so this long-lived instance does
        // not hold on to an activity after it is destroyed.
        appContext = context.getApplicationContext();
        netController = new SignDialogNetController(appContext);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two instances. The context
     * given on later calls is ignored.
     */
    public static SignInDialogController getIns(Context context) {
        if (ins == null) {
            synchronized (SignInDialogController.class) {
                if (ins == null) {
                    ins = new SignInDialogController(context);
                }
            }
        }
        return ins;
    }

    /**
     * 获取，是否需要展示关闭弹窗广告
     */
    public void hasShowCloseAd(int isRed) {
        // 开始请求
        EventBus.getDefault().post(new SignInShowAdEvent(0));

        // isRed is appended as decimal text after the decoded parameter string, so for example 1
        // adds the character "1" to the query.
        String url = netController.getUrl(StringDecoder.decode(""), StringDecoder.decode("") + isRed);
        try {
            // The body is an empty JSON object; the only input this request carries is in the URL.
            netController.requestBuilder().Url(url)
                    .Json(new JSONObject())
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            String responseJsonStr = response.toString();
                            // fastjson maps the raw response text onto the bean, which is posted
                            // with status 1 without any field checks.
                            SignInShowAdBean signShowAdBean = JSON.parseObject(responseJsonStr, SignInShowAdBean.class);
                            EventBus.getDefault().post(new SignInShowAdEvent(1, signShowAdBean));
                        }
                    })
                    .Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failure event carries no bean and no error detail, only status 2.
                            EventBus.getDefault().post(new SignInShowAdEvent(2));
                        }
                    })
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            // 请求构建异常时忽略
        }
    }

    /**
     * 双倍领取
     */
    public void postDouble() {
        // 开始请求
        EventBus.getDefault().post(new SignInDataEvent(0));
        // The double-claim request uses POST and, unlike hasShowCloseAd, adds no query parameter.
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            netController.requestBuilder().Url(url)
                    .Json(new JSONObject())
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            String responseJsonStr = response.toString();
                            SignInDoubleBean signDoubleBean = JSON.parseObject(responseJsonStr, SignInDoubleBean.class);
                            EventBus.getDefault().post(new SignInDataEvent(1, signDoubleBean));
                        }
                    })
                    .Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            EventBus.getDefault().post(new SignInDataEvent(2));

                        }
                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // 请求构建异常时忽略
        }
    }

    /**
     * 领取签到三次奖励
     */
    public void postJddSignInThreeTimesAward() {
        // No start event is posted here, so subscribers only see the final status 2 or 3.
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            netController.requestBuilder().Url(url)
                    .Json(new JSONObject())
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            String responseJsonStr = response.toString();
                            SignInJddAwardBean jddCoin = JSON.parseObject(responseJsonStr, SignInJddAwardBean.class);
                            // A null parse or a coin count of zero is reported the same way as a
                            // network failure (status 3), so a status 2 event always carries a
                            // bean with a nonzero coin count.
                            if (jddCoin == null || jddCoin.getCoinCount() == 0) {
                                EventBus.getDefault().post(new SignInJddDataEvent(3));
                            } else {
                                EventBus.getDefault().post(new SignInJddDataEvent(2, jddCoin));
                            }
                        }
                    })
                    .Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            EventBus.getDefault().post(new SignInJddDataEvent(3));
                        }
                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // 请求构建异常时忽略
        }
    }

}
