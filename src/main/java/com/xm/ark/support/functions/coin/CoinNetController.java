/*
 * Wraps the coin interfaces of the commerce server. Every public method builds a JSON body and
 * passes it to post, which sends a POST to a URL made from the commerce host, a fixed segment and
 * a per-call path. Success and failure go to the listeners the caller passes in. Bodies that carry
 * a user start from userJson, and addCoin adds the ad fields only when ext is given.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 金币相关的接口
 */
public class CoinNetController extends BaseNetController {

    public CoinNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    private void post(String path, JSONObject json, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        try {
            // The URL comes from NetSeverUtils with the commerce host, not from this controller's
            // getFunName. Any exception while building the request is printed, and neither
            // listener is called.
            requestBuilder().Url(NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), path))
                    .Json(json)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCoinConfigList(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body is an empty JSON object.
        post(StringDecoder.decode(""), new JSONObject(), success, error);
    }

    public void getCoinConfig(String code, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONObject json = new JSONObject();
        try {
            // A null code drops the key, which leaves the body empty.
            json.put(StringDecoder.decode(""), code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(""), json, success, error);
    }

    public void getUserCoinInfo(String userId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body holds only the user field. getUserCoinDetailInfo sends the same body to another
        // path.
        post(StringDecoder.decode(""), userJson(userId), success, error);
    }

    public void getUserCoinDetailInfo(String userId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        post(StringDecoder.decode(""), userJson(userId), success, error);
    }

    public void addCoin(String userId, int appId, Double coin, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The short form passes a null ext, so only the user, app and coin fields go out. For
        // example, a call with appId 3 and coin 10.0 sends the user field, 3 and 10.0.
        addCoin(userId, appId, coin, null, 0, null, null, null, null, success, error);
    }

    /**
     * 加金币，附带产生金币的广告信息
     */
    public void addCoin(String userId, int appId, Double coin, String ext, double ecpm, String adTypeId,
                        String channel, String sourceId, String adPosId,
                        Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // It starts from the user-only body of userJson and adds the app id and the coin.
        JSONObject json = userJson(userId);
        try {
            json.put(StringDecoder.decode(""), appId);
            // A null coin removes the key instead of sending null, because of how org.json's put
            // treats null.
            json.put(StringDecoder.decode(""), coin);
            // ext controls all six ad fields. When ext is given, ecpm is always written (0.0 by
            // default), while a null adTypeId, channel, sourceId or adPosId is dropped from the
            // body.
            if (ext != null) {
                json.put(StringDecoder.decode(""), ext);
                json.put(StringDecoder.decode(""), ecpm);
                json.put(StringDecoder.decode(""), adTypeId);
                json.put(StringDecoder.decode(""), channel);
                json.put(StringDecoder.decode(""), sourceId);
                json.put(StringDecoder.decode(""), adPosId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(""), json, success, error);
    }

    public void subtractCoin(String userId, int appId, Double coin, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body has the same fields as the short addCoin (user, app id and coin) but goes to
        // its own path.
        JSONObject json = userJson(userId);
        try {
            json.put(StringDecoder.decode(""), appId);
            json.put(StringDecoder.decode(""), coin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(""), json, success, error);
    }

    public void generateCoin(String userId, int coin, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONObject json = userJson(userId);
        try {
            // The coin here is an int, so the body holds a whole number, unlike the Double used by
            // addCoin and subtractCoin.
            json.put(StringDecoder.decode(""), coin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(""), json, success, error);
    }

    /**
     * Each call makes a new object, so the methods add fields without affecting one another. A
     * null userId drops the key and leaves an empty body.
     */
    private static JSONObject userJson(String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
