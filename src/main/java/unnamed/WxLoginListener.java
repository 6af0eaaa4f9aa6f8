/*
 * Turns a Volley JSONObject response into a WxUserLoginResult by re-serialising it to a string and
 * parsing it with fastjson, then passes the result to the delegate listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class WxLoginListener implements Response.Listener<JSONObject> {

    public final Response.Listener delegate;

    public WxLoginListener(Response.Listener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        Response.Listener listener = this.delegate;
        JSONObject obj = response;
        // With a null delegate the response is ignored and nothing is parsed.
        if (listener != null) {
            listener.onResponse(JSON.parseObject(obj.toString(), WxUserLoginResult.class));
        }

    }

}
