/*
 * Sends sign-in pop-up statistics to the backend as fire-and-forget POSTs through a
 * SignDialogNetController. getIns lazily creates one shared instance from the first caller's
 * application context, and the contexts of later calls are ignored.
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.xm.ark.support.functions.signInDialog.controller.SignDialogNetController;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 签到弹窗的展示、点击统计
 */
public class QzxSignInDialogController {
    /**
     * Volatile so the double-checked creation in getIns hands other threads a fully built
     * controller.
     */
    public static volatile QzxSignInDialogController ins;
    public final SignDialogNetController netController;

    public QzxSignInDialogController(Context context) {
        netController = new SignDialogNetController(context.getApplicationContext());
    }

    public static QzxSignInDialogController getIns(Context context) {
        if (ins == null) {
            synchronized (QzxSignInDialogController.class) {
                if (ins == null) {
                    ins = new QzxSignInDialogController(context);
                }
            }
        }
        return ins;
    }

    /**
     * No success or failure listener is attached, so the caller never learns the outcome; errors
     * from put or from building the request are only printed.
     */
    public void requestQzxStatistics(String event, JSONObject type) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), event);
            // type is nested as a whole JSON object under its own key and not merged into the
            // body.
            json.put(StringDecoder.decode(""), type);
            netController.requestBuilder().Url(netController.getUrl(StringDecoder.decode("")))
                    .Json(json)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
