/*
 * Fetches the commodity list and places orders against a backend through one BaseNetController,
 * then hands each order's payment request to the WeChat SDK. Both calls go through request, which
 * always POSTs a JSON body and passes success and failure to the given Volley listeners. An order
 * reads getUserId into its body, so setUserId must be called first or the field is sent as null.
 * The WeChat API object is created per order and captured by the response lambda that sends the
 * payment.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdSdkManager;
import unnamed.ErrorCallbackListener2;
import unnamed.InnerBuyResponseListener;
import unnamed.StringDecoder;

/**
 * 内购：商品列表与下单，下单后经微信支付完成付款
 */
public class InnerBuyPresenter implements FunctionInnerBuy {
    public static final String TAG = InnerBuyPresenter.class.getSimpleName();

    private final Context context;
    private final BaseNetController netController;
    /**
     * Set through setUserId and sent with each order; null until then.
     */
    private String userId;

    public InnerBuyPresenter(Context context) {
        // Keeps the application context, so the presenter, its network controller and the WeChat
        // API objects never hold on to an Activity.
        this.context = context.getApplicationContext();
        netController = new BaseNetController(this.context) {
            @Override
            public String getFunName() {
                return StringDecoder.decode("");
            }
        };
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        request(StringDecoder.decode(""), new JSONObject(), new InnerBuyResponseListener(listener, errorListener),
                new ErrorCallbackListener2(errorListener));
    }

    /**
     * 下单后拉起微信支付；支付结果由微信回调，未装微信时直接失败
     */
    @Override
    public void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
        // The app id comes from the shared SDK parameters, and the install check below runs before
        // any network call, so no order is created when WeChat is missing.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AdSdkManager.sceneAdParams.getWxAppId());
        if (!wxApi.isWXAppInstalled()) {
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
            return;
        }
        JSONObject json = new JSONObject();
        // A failing put is only printed; the order request below is still sent with whatever
        // fields were added before it.
        try {
            json.put(StringDecoder.decode(""), config.getCommodityID());
            json.put(StringDecoder.decode(""), config.getCommodityNum());
            json.put(StringDecoder.decode(""), getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        request(StringDecoder.decode(""), json, response -> {
            // The Volley response is cast to an org.json JSONObject, and one string field of it is
            // parsed by fastjson into a PayReq; an absent field yields an empty string.
            PayReq payReq = JSON.parseObject(((JSONObject) response).optString(StringDecoder.decode("")), PayReq.class);
            // An error is reported when parsing produced no PayReq or when sendReq returns false,
            // meaning the payment screen could not be launched.
            if (payReq == null || !wxApi.sendReq(payReq)) {
                errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
            }
        }, new ErrorCallbackListener2(errorListener));
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Every request is a POST to the path resolved by getUrl with the given JSON body; if building
     * or starting it throws, the exception is printed and neither listener is ever called.
     */
    private void request(String path, JSONObject json, Response.Listener listener, Response.ErrorListener errorListener) {
        try {
            netController.requestBuilder().Url(netController.getUrl(path))
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
