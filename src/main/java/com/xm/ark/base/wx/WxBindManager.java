/*
 * Sends a WeChat user's info to the SDK server to bind it to the account, and keeps the result in
 * memory. There is one instance per process, with one BaseNetController built from the
 * application. bindWeChatInfoToAccount posts the info and, on success, sets the flag that isWxBind
 * reads. The flag is never stored or reset, so each new process starts with it false.
 */
package com.xm.ark.base.wx;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.AdSdkManager;
import unnamed.StringDecryptor;

/**
 * 把微信用户信息绑定到账号，记下是否已绑定
 */
public class WxBindManager {
    private static volatile WxBindManager sInstance;

    private final BaseNetController netController;
    private boolean wxBind;

    private WxBindManager() {
        netController = new BaseNetController(AdSdkManager.getApplication()) {
            @Override
            public String getFunName() {
                return StringDecryptor.decrypt("");
            }
        };
    }

    /**
     * Double-checked on the volatile sInstance, so threads that race on the first call still share
     * one instance.
     */
    public static WxBindManager getInstance() {
        if (sInstance == null) {
            synchronized (WxBindManager.class) {
                if (sInstance == null) {
                    sInstance = new WxBindManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * info goes through fastjson to JSON text and then into an org.json JSONObject for the body.
     * If that conversion or building the request throws, the exception is printed, nothing is sent
     * and the listener never hears anything.
     */
    public void bindWeChatInfoToAccount(WxUserInfo info, final Response.Listener<WxBindResult> listener) {
        try {
            netController.requestBuilder().Url(netController.getUrl(StringDecryptor.decrypt("")))
                    .Json(new JSONObject(JSON.toJSONString(info)))
                    .Success(response -> {
                        // The flag is set before the listener runs, so a listener that calls
                        // isWxBind already gets true. A null listener still records the bind.
                        wxBind = true;
                        if (listener != null) {
                            listener.onResponse(JSON.parseObject(response.toString(), WxBindResult.class));
                        }
                    })
                    .Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isWxBind() {
        return wxBind;
    }
}
