/*
 * Response listener for a login call. It parses the JSON into a WxUserLoginResult and stores it on
 * the user manager, saves it to cache and records its ctime. It sets the bind flag when the result
 * reports binding, then passes the parsed result to the caller's listener if one was given.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class WxLoginResponseListener2 implements Response.Listener<JSONObject> {
    public final WxUserManager userInfo;
    public final Response.Listener callback;

    public WxLoginResponseListener2(WxUserManager userInfo, Response.Listener response) {
        this.userInfo = userInfo;
        this.callback = response;
    }

    @Override
    public final void onResponse(JSONObject response) {
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + response;
        userInfo.userInfo = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        userInfo.saveUserToCache(userInfo.userInfo);
        userInfo.setLastCtime(userInfo.userInfo.getCtime());
        WxUserLoginResult loginResult = userInfo.userInfo;
        // This only ever sets the flag to true; a result without binding leaves the earlier value.
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            userInfo.bindWeixinFlag = true;
        }
        if (callback != null) {
            callback.onResponse(userInfo.userInfo);
        }
    }
}
