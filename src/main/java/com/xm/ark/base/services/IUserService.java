/*
 * Declares user account operations: login, querying and binding of WeChat, Alipay and
 * integral-wall identities, attribution times and coin changes. Network-backed calls report
 * through Volley Response listeners or ICommonRequestListener, so their results arrive later
 * rather than as return values. addCoin alone uses its own IAddCoinCallback, and subtractCoin
 * reports no result at all.
 */
package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

/**
 * 用户服务：登录、绑定、金币
 */
public interface IUserService extends IModuleService {

    WxUserLoginResult getWxUserInfo();

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    boolean hasBindWxInfo();

    long getUserInfoCTime();

    boolean hasBindAliInfo();

    /**
     * The two overloads differ in both input and result. This one takes a WxUserInfo and yields a
     * WxBindResult, with no error listener. The next one takes a WxLoginResult and yields the full
     * WxUserLoginResult, with an error listener.
     */
    void bindWeChatInfoToAccount(WxUserInfo info, Response.Listener<WxBindResult> listener);

    void bindWeChatInfoToAccount(WxLoginResult info, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    void bindUuidFormAid(String uuid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void saveAliInfoToAccount(String aliUserId);

    void bindWeChat(String wxName, String wxHeadUrl, String wxToken, String code);

    void checkDelayLogin();

    long getUserAttributionTime();

    void saveUserSecondAttributionTime(long time);

    void addCoin(int amount, int coinType, String remark, IAddCoinCallback callback);

    void subtractCoin(int amount, int coinType, String remark);

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> callback);

    boolean hasBindIntegralWallInfo();

    /**
     * 加金币结果回调
     */
    interface IAddCoinCallback {
        void onSuccess(UserInfoBean userInfoBean);

        void onFail(String msg);
    }
}
