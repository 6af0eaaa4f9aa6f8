/*
 * Builds and sends the withdrawal-related POST requests: two points withdrawal pages, the coin
 * withdrawal itself, and withdrawal application submissions. Each method puts the device id, plus
 * any application data, into a fresh JSONObject under decoded keys and resolves a URL. It then
 * hands the URL, the body and the caller's Volley listeners to the inherited request builder.
 * Results reach callers only through those listeners, and no state is kept between calls.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class WithdrawNetController extends BaseNetController {
    public static final String funName = StringDecoder.decode("");

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Requests the all-points withdrawal page. The URL is the newer commerce host plus two decoded
     * path parts, and the body holds only the device id.
     */
    public void pointsAllWithdrawPage(String deviceId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceId);
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // A failure while building the body or the request is only printed. Neither listener
            // is invoked for it, so the caller gets no callback.
            e.printStackTrace();

        }

    }

    /**
     * Same request shape as pointsAllWithdrawPage: commerce host URL and a body holding only the
     * device id.
     */
    public void pointsWithdrawPage(String deviceId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceId);
            requestBuilder().Url(url)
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

    /**
     * 提现
     */
    public void withDraw(String deviceID, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Unlike the page requests, the URL comes from the inherited getUrl with one decoded path
        // rather than from the commerce host.
        String url = getUrl(StringDecoder.decode(""));
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceID);
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .SuccessCode(1)

                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 体现申请提交
     *
     * @param deviceId      设备id
     * @param withdrawApply 提现申请信息
     * @param success       网络请求回调
     * @param error         网络请求回调
     */
    public void withdrawApplyWithdrawId(String deviceId, String withdrawApply, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body carries the device id and the application string exactly as passed; no encoding
        // is done here.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceId);
            json.put(StringDecoder.decode(""), withdrawApply);
            requestBuilder().Url(url)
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

    /**
     * 体现申请提交
     *
     * @param withdrawType  提现类型
     * @param deviceId      设备id
     * @param withdrawApply 提现申请信息
     * @param success       网络请求回调
     * @param error         网络请求回调
     */
    public void withdrawApplyWithdrawId(int withdrawType, String deviceId, String withdrawApply, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Overload that also sends the withdrawal type; the device id and application string are
        // added the same way as in the four-argument version.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceId);
            json.put(StringDecoder.decode(""), withdrawApply);
            // put with an int stores the type as a JSON number, not a string.
            json.put(StringDecoder.decode(""), withdrawType);
            requestBuilder().Url(url)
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

}
