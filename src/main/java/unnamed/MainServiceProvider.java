package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.base.router.main.IMainServiceOld;
import com.xmiles.tool.network.response.IResponse;

import java.util.Objects;

/**
 * Router provider for the old main-service interface, in which only updateWxUserInfo does any
 * work; init and loadUserInfo return at once.
 */
@Deprecated
@Route(path = "/main/provider/MainService")
public class MainServiceProvider implements IMainServiceOld {
    @Override
    public void init(Context context) {}

    @Override
    public void loadUserInfo(Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) throws Exception
    {}

    /**
     * Sends the WeChat profile fields to the update endpoint and reports the outcome through the
     * Volley listeners, either of which may be null.
     */
    @Override
    public void updateWxUserInfo(WeixinLoginBean weixinLoginBean, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        NetworkClientManager queue = NetworkClientManager.Holder.INSTANCE;
        IResponse response = new IResponse() {

            @Override
            public void onFailure(String status, String message) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(message));
                }
            }

            @Override
            public void onSuccess(Object jsobj) {
                // The success payload is cast to a fastjson JSONObject, so any other payload type
                // throws ClassCastException here.
                JSONObject obj = (JSONObject) jsobj;
                if (listener != null) {
                    listener.onResponse(obj);
                }
            }
        };
        // Throws NullPointerException if the holder has no client instance, before any request is
        // built.
        Objects.requireNonNull(queue);
        HttpRequestBuilder request = AdLoaderFactory.newRequest(AdLoaderFactory.buildUrl("tool-appbase-service/api/wx/updateWxUserInfo"));
        // Each field of the bean is sent as its own request parameter under the server's name for
        // it, for example uid as wxUnionid.
        request.addParam("headImg", weixinLoginBean.iconUrl);
        request.addParam("nickname", weixinLoginBean.name);
        request.addParam("sex", weixinLoginBean.gender);
        request.addParam("wxUnionid", weixinLoginBean.uid);
        request.addParam("wxopenid", weixinLoginBean.openid);
        request.execute(response);

    }
}
