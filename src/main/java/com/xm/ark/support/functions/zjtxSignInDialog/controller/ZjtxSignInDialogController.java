/*
 * Asks the backend, for the Zjtx sign-in pop-up, whether a close ad should show, and claims the
 * double reward, reporting progress on the default EventBus instead of through callbacks. Each
 * method first posts what=0, then what=1 with data on success or what=2 on failure, so subscribers
 * can show loading, result and error states. One shared instance comes from getIns, built on the
 * first caller's application context.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.support.functions.signInDialog.controller.SignDialogNetController;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 签到弹窗的关闭广告与双倍领取请求，结果以事件发给弹窗
 */
public class ZjtxSignInDialogController {
    /**
     * Volatile so the double-checked creation in getIns hands other threads a fully built
     * controller.
     */
    public static volatile ZjtxSignInDialogController ins;
    public final SignDialogNetController netController;

    public ZjtxSignInDialogController(Context context) {
        netController = new SignDialogNetController(context.getApplicationContext());
    }

    public static ZjtxSignInDialogController getIns(Context context) {
        if (ins == null) {
            synchronized (ZjtxSignInDialogController.class) {
                if (ins == null) {
                    ins = new ZjtxSignInDialogController(context);
                }
            }
        }
        return ins;
    }

    /**
     * 是否需要展示关闭弹窗广告
     */
    public void hasShowCloseAd(int isRed) {
        EventBus.getDefault().post(new ZjtxSignInShowAdEvent(0));
        try {
            // isRed is appended as text to the end of the decoded path: 1, for example, adds the
            // character 1.
            netController.requestBuilder().Url(netController.getUrl(StringDecoder.decode("") + isRed))
                    .Json(new JSONObject())
                    .Success(response -> EventBus.getDefault().post(new ZjtxSignInShowAdEvent(1,
                            JSON.parseObject(response.toString(), SignInShowAdBean.class))))
                    .Fail(error -> EventBus.getDefault().post(new ZjtxSignInShowAdEvent(2)))
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            // If building or sending throws, only the what=0 event has been posted, and no 1 or 2
            // event follows.
            e.printStackTrace();
        }
    }

    /**
     * 双倍领取
     */
    public void postDouble() {
        EventBus.getDefault().post(new ZjtxSignInDataEvent(0));
        try {
            netController.requestBuilder().Url(netController.getUrl(StringDecoder.decode("")))
                    .Json(new JSONObject())
                    .Success(response -> EventBus.getDefault().post(new ZjtxSignInDataEvent(1, response)))
                    .Fail(error -> EventBus.getDefault().post(new ZjtxSignInDataEvent(2)))
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
