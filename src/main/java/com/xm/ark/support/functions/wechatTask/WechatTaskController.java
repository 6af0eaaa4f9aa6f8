/*
 * Fetches a task description from the server for a user name and, on success, opens a WeChat mini
 * program built from the reply. getIns lazily creates one shared controller that holds the
 * application context and a WechatTaskNetController. getAndExecWxTask sends the request, and its
 * success listener builds a signed header JSON, splices it into the mini program path and passes
 * the result to WechatUtils.launchMiniProgram. Request errors are ignored.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class WechatTaskController {
    public Context appContext;
    public final WechatTaskNetController netController;
    /**
     * Volatile so that the double-checked locking in getIns publishes a fully constructed
     * controller to other threads.
     */
    public static volatile WechatTaskController instance;

    public WechatTaskController(Context context) {
        // Keeps the application context so the long-lived singleton does not pin an Activity.
        appContext = context.getApplicationContext();
        netController = new WechatTaskNetController(appContext);
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from creating two controllers; only the first caller's context is
     * ever used.
     */
    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                if (instance == null) {
                    instance = new WechatTaskController(context);

                }
            }
        }
        return instance;
    }

    public void getAndExecWxTask(String userName) {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseJson) {
                // optString yields an empty string for a missing key, and launchMiniProgram then
                // returns without launching anything.
                String miniProgramUserName = responseJson.optString(StringDecoder.decode(""));
                try {
                    JSONObject obj = NetSeverUtils.getPheadJson(appContext);
                    // The timestamp goes in before buildSign so that it is covered by the
                    // signature; the sign is added only afterwards, so it is not part of its own
                    // input.
                    obj.put(StringDecoder.decode(""), System.currentTimeMillis());
                    String sign = EncodeUtils.buildSign(obj);
                    obj.put(StringDecoder.decode(""), sign);
                    SecureVerifier.SecureVerifyAdHead(obj);
                    String pheadStr = obj.toString();
                    // Missing response fields contribute empty strings, so the path is still
                    // built, just without those parts.
                    String path = responseJson.optString(StringDecoder.decode("")) + StringDecoder.decode("") + pheadStr + StringDecoder.decode("") + responseJson.optString(StringDecoder.decode(""));
                    WechatUtils.launchMiniProgram(appContext, miniProgramUserName, path, true);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        };
        // Errors are swallowed, so no retry and no launch happen.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        };
        String url = netController.getUrl(WechatTaskNetController.urlPrefix + userName);
        JSONObject requestJson = new JSONObject();
        // Method 0 is a GET request
        netController.requestBuilder().Url(url).Json(requestJson).Success(listener).Fail(errorListener).Method(0).build().request();
    }
}
