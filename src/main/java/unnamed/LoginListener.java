/*
 * Volley success listener that turns a login response into a WxUserLoginResult. The JSONObject is
 * serialised back to text, parsed with fastjson and passed to WxUserManager.onLoginResult with
 * false.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import java.util.Objects;

import org.json.JSONObject;

public final class LoginListener implements Response.Listener {
    public final WxUserManager callback;

    @Override
    public final void onResponse(Object response) {
        WxUserManager manager = this.callback;
        // A response that is not a JSONObject throws ClassCastException here; a null callback then
        // fails at requireNonNull, before any parsing.
        JSONObject jsonObject = (JSONObject) response;
        Objects.requireNonNull(manager);
        manager.onLoginResult(JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class), false);
    }

    public LoginListener(WxUserManager wxUserManager) {
        this.callback = wxUserManager;
    }
}
