/*
 * Sends the reward dialog's doubling requests through one controller per process. Both requests
 * are posted by post, which shares one failure listener. Success is announced on the default
 * EventBus: thirdPartyDouble posts ThirdPartyDataEvent(1) and requestWheelCoinDouble posts
 * WheelEvent(12), each carrying the response JSON. Subscribers, not the caller, receive the
 * outcome.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.BaseNetController;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.WinningDialogErrorListener;

/**
 * 奖励弹窗的翻倍请求：第三方激励翻倍（成功发出 ThirdPartyDataEvent(1)）、转盘金币翻倍（成功发出 WheelEvent(12)）；
 * 失败时发出 WheelEvent(11)
 */
public class WinningDialogController {
    private static volatile WinningDialogController ins;

    public final Context context;
    private final BaseNetController netController;

    private WinningDialogController(Context context) {
        // The application context is kept, so the process-wide instance holds no activity.
        this.context = context.getApplicationContext();
        netController = new BaseNetController(this.context) {
            @Override
            public String getFunName() {
                return StringDecoder.decode("");
            }
        };
    }

    /**
     * Double-checked on the volatile field. Only the first call's context is used, and later
     * contexts are ignored.
     */
    public static WinningDialogController getIns(Context context) {
        if (ins == null) {
            synchronized (WinningDialogController.class) {
                if (ins == null) {
                    ins = new WinningDialogController(context);
                }
            }
        }
        return ins;
    }

    public void thirdPartyDouble(String requestJson) {
        try {
            // A requestJson that is not a JSON object throws while being parsed and is only
            // printed. No request goes out and no event is posted.
            post(StringDecoder.decode(""), new JSONObject(requestJson),
                    response -> EventBus.getDefault().post(new ThirdPartyDataEvent(1, response)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestWheelCoinDouble(String coinDetailId, String businessType, String coinDetailType) {
        JSONObject json = new JSONObject();
        try {
            // A JSONObject put of a null value drops the key, so a null id or type is left out of
            // the body.
            json.put(StringDecoder.decode(""), coinDetailId);
            json.put(StringDecoder.decode(""), businessType);
            json.put(StringDecoder.decode(""), coinDetailType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This post is not wrapped in a try, so an exception from building the request reaches the
        // caller.
        post(StringDecoder.decode(""), json, response -> EventBus.getDefault().post(new WheelEvent(12, response)));
    }

    private void post(String path, JSONObject json, Response.Listener<JSONObject> success) {
        // Every request is a POST to a path under this controller's URL. A new
        // WinningDialogErrorListener is made for each request.
        netController.requestBuilder().Url(netController.getUrl(path)).Json(json).Success(success)
                .Fail(new WinningDialogErrorListener(this)).Method(Request.Method.POST).build().request();
    }
}
