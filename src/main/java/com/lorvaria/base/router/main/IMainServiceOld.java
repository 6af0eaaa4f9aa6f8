/*
 * Declares the old main-module calls that fetch the user info and send a WeChat profile to the
 * server, with answers delivered to Volley listeners. The two bindWeixinAccount overloads are
 * aliases. The one taking a bean forwards to updateWxUserInfo, and the one without a bean forwards
 * to loadUserInfo.
 */
package com.lorvaria.base.router.main;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;

/** The old main-module service, found by ARouter at /main/provider/MainService. */
@Deprecated
public interface IMainServiceOld extends IProvider {

    /**
     * The success listeners take different JSONObject types: org.json here and fastjson in
     * updateWxUserInfo. One listener cannot serve both calls.
     */
    void loadUserInfo(Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    void updateWxUserInfo(WeixinLoginBean weixinLoginBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    /** Binds the WeChat account to the user: sends its profile to the server. */
    default void bindWeixinAccount(WeixinLoginBean weixinLoginBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        updateWxUserInfo(weixinLoginBean, listener, errorListener);
    }

    /** The account-binding call without a bean: the server's user info is loaded again. */
    default void bindWeixinAccount(Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        loadUserInfo(listener, errorListener);
    }
}
