/*
 * callAliLoginAuthorize starts Alipay's OpenAuthTask from the given activity and sends its answer
 * to AliSdkService$2, which holds the caller's callback. bindingAliUserIdTrack turns one binding
 * outcome into a bind_ali_user_id statistics event. init does nothing, so this service needs no
 * setup.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;

import com.alipay.sdk.app.OpenAuthTask;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IAliSdkService;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatisticsReporter;

/**
 * The SDK's Alipay sign-in (IAliSdkService, found through ModuleService by the withdraw and coin
 * pages): Alipay authorizes the user (OpenAuthTask), then the authorized Alipay account is bound to
 * the user's account on the server (AliSdkService$2).
 */
public class AliSdkService implements IAliSdkService {

    @Override
    public void init(Application application) {
    }

    @Override
    public void callAliLoginAuthorize(Activity activity, boolean bind, IAliCallback callback) {
        // A new task and a new result handler are made for each call. The callback reaches the
        // caller only through AliSdkService$2.
        new OpenAuthTask(activity).execute(new AliSdkService$2(this, callback));
    }

    /** Statistics of the binding: whether it worked, the message, the Alipay user id and open id. */
    public void bindingAliUserIdTrack(boolean success, String message, String aliUserId, String openId) {
        // A null message or id removes that key, because org.json's put drops a null value. For
        // example, a failed binding with no open id sends success=false, the message and the
        // Alipay user id only.
        JSONObject data = new JSONObject();
        try {
            data.put("success", success);
            data.put("message", message);
            data.put("ali_user_id", aliUserId);
            data.put("open_id", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.InstanceHolder.instance.uploadEvent("bind_ali_user_id", data);
    }
}
