/*
 * Logging helpers for OkHttp calls. Each line joins the address, the request JSON and either the
 * answer or the exception, and it is written only while LogUtils reports logging as enabled.
 */
package com.xm.ark.base.net.okhttp;

import android.util.Log;

import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * Logs an OkHttp call's answer before SuccessCallbackTask / ErrorResponseTask hand it to the listener.
 */
public class OkhttpNetRequest {

    private static final String TAG = "OkhttpNetRequest";

    public static void printSuccess(Call call, String url, JSONObject request, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            // Answers are logged at info level and failures at error level, so failures can be
            // filtered by level.
            Log.i(TAG, url + " " + request + " -> " + response);
        }
    }

    public static void printError(Call call, String url, JSONObject request, Exception exception) {
        if (LogUtils.isLogEnable()) {
            Log.e(TAG, url + " " + request + " -> " + exception);
        }
    }
}
