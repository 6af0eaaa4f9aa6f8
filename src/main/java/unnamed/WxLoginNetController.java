/*
 * Sends the user module's requests as Volley POSTs with JSON bodies. Every public call ends in
 * post, which resolves the path through the base controller's getNewUrl and attaches the caller's
 * listeners. Paths and body keys all come from StringDecryptor.decrypt.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import java.util.Map;

/**
 * 用户模块的接口：按设备登录（公共请求头）、查询用户、绑定微信、更新用户信息
 */
public class WxLoginNetController extends BaseNetController {
    /**
     * Public for callers outside this class; its value comes from StringDecryptor at class load.
     */
    public static final String QUERY_USER_INFO_PATH = StringDecryptor.decrypt("");

    public WxLoginNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecryptor.decrypt("");
    }

    public void login(Response.Listener listener, Response.ErrorListener errorListener) {
        // The body is an empty JSON object.
        post(StringDecryptor.decrypt(""), new JSONObject(), listener, errorListener);
    }

    public void bindWx(String iconUrl, String nickName, String openId, String unionId,
                       Response.Listener listener, Response.ErrorListener errorListener) {
        // Four fields in order; if a put throws, it is printed and the request still goes with the
        // fields added so far.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""), iconUrl);
            json.put(StringDecryptor.decrypt(""), nickName);
            json.put(StringDecryptor.decrypt(""), openId);
            json.put(StringDecryptor.decrypt(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(StringDecryptor.decrypt(""), json, listener, errorListener);
    }

    public void updateUserInfo(Map<String, String> params, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        // Each map entry becomes a string field of the body.
        post(StringDecryptor.decrypt(""), new JSONObject(params), listener, errorListener);
    }

    private void post(String path, JSONObject json, Response.Listener listener, Response.ErrorListener errorListener) {
        // The listeners are raw types, so one post serves both typed and untyped callers; the
        // request is sent when request() is called on the built object.
        requestBuilder().Url(getNewUrl(path)).Json(json).Success(listener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();
    }
}
