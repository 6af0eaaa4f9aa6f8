/*
 * Loads the Jindou pendant config from the backend and claims its reward, keeping the latest
 * parsed JindouFloatConfig so getCoin can read it. getConfig issues a GET and requestReward a POST
 * to their own paths. Both share request, which parses any successful response into the same
 * config type, stores it, and then forwards it to the optional listener. A single lazily created
 * instance, built on the SDK's application, holds that state.
 */
package com.xm.ark.support.functions.jindou_pendant.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.json.JSONObject;

import unnamed.AdSdkManager;
import unnamed.StringDecoder;

/**
 * 金豆挂件：配置（奖励金豆数、剩余次数）与领取奖励
 */
public class JindouFloatController {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built controller.
     */
    private static volatile JindouFloatController instance;
    private final BaseNetController netController;
    /**
     * Replaced by every successful response of either call; null until the first one arrives.
     */
    private JindouFloatConfig config;

    private JindouFloatController(Context context) {
        netController = new BaseNetController(context) {
            @Override
            public String getFunName() {
                return StringDecoder.decode("");
            }
        };
    }

    public static JindouFloatController getInstance() {
        if (instance == null) {
            synchronized (JindouFloatController.class) {
                if (instance == null) {
                    // Built on the application from AdSdkManager, so no caller has to supply a
                    // context.
                    instance = new JindouFloatController(AdSdkManager.getApplication2());
                }
            }
        }
        return instance;
    }

    /**
     * 每次奖励的金豆数，配置未取到时为 0
     */
    public int getCoin() {
        return config == null ? 0 : config.getCoin();
    }

    public void getConfig(ICommonRequestListener<JindouFloatConfig> listener) {
        request(StringDecoder.decode(""), Request.Method.GET, listener);
    }

    public void requestReward(ICommonRequestListener<JindouFloatConfig> listener) {
        request(StringDecoder.decode(""), Request.Method.POST, listener);
    }

    /**
     * An empty JSON body is attached even to the GET from getConfig.
     */
    private void request(String path, int method, ICommonRequestListener<JindouFloatConfig> listener) {
        try {
            netController.requestBuilder().Url(netController.getUrl(path))
                    .Json(new JSONObject())
                    .Success(response -> {
                        // The reward response is parsed as a config too, so after requestReward
                        // getCoin reports what that response carried.
                        config = JSON.parseObject(response.toString(), JindouFloatConfig.class);
                        if (listener != null) {
                            listener.onSuccess(config);
                        }
                    })
                    .Fail(error -> {
                        if (listener != null) {
                            // Only the error's message reaches the listener; with a null listener
                            // both outcomes are silent, though config is still updated on success.
                            listener.onFail(error.getMessage());
                        }
                    })
                    .Method(method)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
