/*
 * Like BindWxInfoSuccessListener without a caller listener: the response goes through fastjson
 * into WxUserLoginResult and on to WxUserManager.onLoginResult with false, and nothing else is
 * notified.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * bindWeChat 成功：记下服务器返回的登录结果（含绑定标记）
 */
public final class BindWxSuccessListener implements Response.Listener<JSONObject> {
    public final WxUserManager manager;

    public BindWxSuccessListener(WxUserManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        manager.onLoginResult(JSON.parseObject(response.toString(), WxUserLoginResult.class), false);
    }
}
