/*
 * Volley success listener that converts the JSON response to a WxUserLoginResult, records it in
 * WxUserManager, then passes the same object to the optional listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * 微信绑定成功：服务器返回新的登录结果，记下并交给调用方
 */
public final class BindWxInfoSuccessListener implements Response.Listener<JSONObject> {
    public final WxUserManager manager;
    public final Response.Listener<WxUserLoginResult> listener;

    public BindWxInfoSuccessListener(WxUserManager manager, Response.Listener<WxUserLoginResult> listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Re-serializes the org.json object and parses it with fastjson, so the response's field
        // names must match WxUserLoginResult.
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        manager.onLoginResult(result, false);
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}
