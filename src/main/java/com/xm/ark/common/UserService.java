/*
 * Implements the user-module service on top of one WxUserManager that init creates. That manager's
 * fields answer the login-state, bind-flag and time queries, and its wxLoginStore sends the WeChat
 * login, bind and update requests. Concurrent logins are merged: a caller that finds both listener
 * lists empty starts the login or replays a recent cached result, and later callers only queue
 * their listeners. Coin changes and user-info fetches go through the UserController singleton's
 * netController, and most of them first post a UserEvent on the default EventBus. Any method that
 * reads mWxBindManager throws NullPointerException if init has not run.
 */
package com.xm.ark.common;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AddCoinErrorListener;
import unnamed.AddCoinListener;
import unnamed.AddCoinSuccessListener;
import unnamed.BindWxErrorListener;
import unnamed.BindWxInfoErrorListener;
import unnamed.BindWxInfoSuccessListener;
import unnamed.BindWxSuccessListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginErrorListener;
import unnamed.LoginListener;
import unnamed.QueryUserErrorListener;
import unnamed.StringDecryptor;
import unnamed.UserEventErrorListener;
import unnamed.SubtractCoinSuccessListener;
import unnamed.UserController;
import unnamed.UserInfoCallbackErrorListener;
import unnamed.UserInfoErrorListener;
import unnamed.UserInfoResponseListener;
import unnamed.WxLoginListener;
import unnamed.WxLoginNetController;
import unnamed.WxUserManager;

/**
 * 描述 : 用户模块提供出去的接口实现类了
 */
@Keep
public class UserService extends BaseModuleService implements IUserService {

    /**
     * Shared state for every method here: the current login result, the pending listener lists,
     * bind flags and stored times; null until init.
     */
    private WxUserManager mWxBindManager;

    @Override
    public void init(Application application) {
        super.init(application);
        // A second init replaces the manager, so listeners queued on the old one are no longer
        // reachable from this service.
        mWxBindManager = new WxUserManager(application);
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        // Null until a login result has been stored; loginByAdHead uses that null to decide
        // whether a login is needed.
        return mWxBindManager.userInfo;
    }

    @Override
    public void loginByAdHead(final Response.Listener<WxUserLoginResult> l, Response.ErrorListener e) {
        // Three cases: a stored result is returned at once; empty listener lists mean no login is
        // pending, so this caller starts one; otherwise the caller joins the pending one.
        WxUserLoginResult wxUserInfo = mWxBindManager.userInfo;
        if (wxUserInfo != null) {
            if (l != null) {
                l.onResponse(wxUserInfo);
            }
        } else if (mWxBindManager.loginListeners.isEmpty() && mWxBindManager.errorListeners.isEmpty()) {
            // Listeners are queued before the login starts, so a result delivered during this call
            // still finds them; a null listener or error listener is simply not queued.
            if (l != null) {
                mWxBindManager.loginListeners.add(l);
            }
            if (e != null) {
                mWxBindManager.errorListeners.add(e);
            }
            WxUserLoginResult cachedResult = mWxBindManager.loadUserFromCache();
            // Example: a last check 10 minutes ago gives 600000 ms, below 1800000, so the cached
            // result is replayed; a check 40 minutes ago sends a real login.
            long lastLoginTime = MMKVUtils.mmkvWithID(WxUserManager.USER_STORE_ID).decodeLong(WxUserManager.KEY_LAST_CHECK);
            // 缓存的登录结果在 30 分钟内有效，直接复用并延迟真正的登录请求
            if (cachedResult != null && System.currentTimeMillis() - lastLoginTime < 1800000L) {
                StringDecryptor.decrypt("");
                // Marks that the network login was skipped, so a later checkDelayLogin sends it.
                mWxBindManager.delayLogin = true;
                mWxBindManager.onLoginResult(cachedResult, true);
            } else {
                // No cached result, or it is too old: a network login is sent, and its outcome
                // goes back into the manager through these two listeners.
                mWxBindManager.wxLoginStore.login(new LoginListener(mWxBindManager),
                        new LoginErrorListener(mWxBindManager));
            }
        } else {
            // 登录请求进行中，只登记回调
            if (l != null) {
                // A login is already pending, so no second request is sent; this caller waits on
                // the same result.
                mWxBindManager.loginListeners.add(l);
            }
            if (e != null) {
                mWxBindManager.errorListeners.add(e);
            }
            StringDecryptor.decrypt("");
        }
    }

    @Override
    public void queryUserInfo(Response.Listener<WxUserLoginResult> responseListener, Response.ErrorListener errorListener) {
        // Sends a new request on every call, with no merging with other callers and no use of the
        // stored result; Method(1) is Volley's POST with an empty JSON body.
        WxLoginNetController wxLoginStore = mWxBindManager.wxLoginStore;
        WxLoginListener successListener = new WxLoginListener(responseListener);
        // The failure listener receives both callbacks, so a failed query can reach
        // responseListener as well as errorListener.
        QueryUserErrorListener queryErrorListener = new QueryUserErrorListener(responseListener, errorListener);
        wxLoginStore.requestBuilder()
                .Url(wxLoginStore.getNewUrl(WxLoginNetController.QUERY_USER_INFO_PATH))
                .Json(null)
                .Success(successListener)
                .Fail(queryErrorListener)
                .Method(1)
                .build()
                .request();
    }

    @Override
    public boolean hasBindWxInfo() {
        return mWxBindManager.bindWeixinFlag;
    }

    @Override
    public long getUserInfoCTime() {
        // Also the fallback value for getUserAttributionTime.
        return mWxBindManager.lastCtime;
    }

    @Override
    public boolean hasBindAliInfo() {
        return mWxBindManager.bindAliFlag;
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo info, Response.Listener<WxBindResult> listener){
        // Uses the WxBindManager singleton rather than mWxBindManager, so this overload does not
        // depend on init.
        WxBindManager.getInstance().bindWeChatInfoToAccount(info, listener);
    }


    @Override
    public void bindWeChatInfoToAccount(WxLoginResult info, Response.Listener<WxUserLoginResult> response,
                                        Response.ErrorListener errorListener){
        // A null info is reported only through errorListener; if that is null as well, the call
        // does nothing.
        if (info == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
            }
        } else {
            WxLoginResult.UserInfo userInfo = info.getUserInfo();
            // A missing UserInfo gives an empty name and icon rather than an error; openId and
            // unionId are still read from info.
            String nickName = userInfo != null ? userInfo.getNickName() : "";
            String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";
            mWxBindManager.wxLoginStore.bindWx(iconUrl, nickName, info.getOpenId(), info.getUnionId(),
                    new BindWxInfoSuccessListener(mWxBindManager, response), new BindWxInfoErrorListener(errorListener));
        }
    }

    @Override
    public void bindUuidFormAid(String uuid, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Needs a logged-in user; errorListener is called without a null check, so a null one
        // throws NullPointerException here.
        if (mWxBindManager.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
        } else {
            // A one-entry map, so only this single field is sent in the update.
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecryptor.decrypt(""), uuid);
            mWxBindManager.wxLoginStore.updateUserInfo(params, successListener, errorListener);
        }
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Same rule as bindUuidFormAid: no login result means an immediate error, and
        // errorListener must not be null.
        if (mWxBindManager.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecryptor.decrypt(""), cdid);
            mWxBindManager.wxLoginStore.updateUserInfo(params, successListener, errorListener);
        }
    }

    @Override
    public void saveAliInfoToAccount(String aliUserId) {
        // A null or empty id is ignored, and so is a call made before login; the stored result and
        // bindAliFlag are set together so hasBindAliInfo matches the result.
        if (!TextUtils.isEmpty(aliUserId)) {
            WxUserLoginResult wxUserInfo = mWxBindManager.userInfo;
            if (wxUserInfo != null) {
                wxUserInfo.setAliUserId(aliUserId);
                mWxBindManager.userInfo.setBindAliFlag(true);
                mWxBindManager.bindAliFlag = true;
            }
        }
    }

    @Override
    public void bindWeChat(String wxName, String wxHeadUrl, final String wxToken, String code) {
        // If WeChat is already bound, nothing is sent.
        if (mWxBindManager.bindWeixinFlag) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else {
            // The caller gets no callback; success is handled by the manager's listener and
            // failure by the shared BindWxErrorListener.
            mWxBindManager.wxLoginStore.bindWx(wxName, wxHeadUrl, wxToken, code,
                    new BindWxSuccessListener(mWxBindManager), BindWxErrorListener.INSTANCE);
        }
    }

    @Override
    public void checkDelayLogin() {
        // The flag is cleared before the request is sent, so one cached replay leads to at most
        // one delayed login.
        if (mWxBindManager.delayLogin) {
            mWxBindManager.delayLogin = false;
            mWxBindManager.wxLoginStore.login(new LoginListener(mWxBindManager),
                    new LoginErrorListener(mWxBindManager));
        }
    }

    @Override
    public long getUserAttributionTime() {
        // Example: 0 or a negative value (nothing saved) returns lastCtime; any positive saved
        // time is returned as it is.
        long secondAttributionTime = mWxBindManager.secondAttributionTime;
        return  secondAttributionTime <= 0L ? mWxBindManager.lastCtime : secondAttributionTime;
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
        // A zero is ignored, but a negative time is stored and persisted, and
        // getUserAttributionTime then treats it as unset and falls back to lastCtime.
        if (time != 0L) {
            mWxBindManager.secondAttributionTime = time;
            MMKVUtils.mmkvWithID(WxUserManager.USER_STORE_ID)
                    .encode(WxUserManager.KEY_SECOND_ATTRIBUTION_TIME, mWxBindManager.secondAttributionTime);
        }
    }

    @Override
    public void addCoin(int amount, int coinType, String remark, IAddCoinCallback iAddCoinCallback) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The controller is looked up from mApplication on each call rather than kept in a field.
        UserController userController = UserController.getInstance(mApplication);
        AddCoinListener addCoinListener = new AddCoinListener(iAddCoinCallback);
        // The event is posted before the body is built, so subscribers see it even when building
        // the request fails.
        EventBus.getDefault().post(new UserEvent(11));
        BaseNetController netController = userController.netController;
        AddCoinSuccessListener successListener = new AddCoinSuccessListener(userController, addCoinListener);
        AddCoinErrorListener errorListener = new AddCoinErrorListener(addCoinListener);
        String url = netController.getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecryptor.decrypt(""), amount);
            // A coinType of 0 or less is left out of the body; subtractCoin always sends it.
            if (coinType > 0) {
                params.put(StringDecryptor.decrypt(""), coinType);
            }
            params.put(StringDecryptor.decrypt(""), remark);
            // POST; a JSONException from put is only printed, so the callback hears nothing in
            // that case.
            netController.requestBuilder().Url(url).Json(params).Success(successListener).Fail(errorListener)
                    .Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subtractCoin(int amount, int coinType, String remark) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        UserController userController = UserController.getInstance(mApplication);
        // Posted before the request, as in addCoin, but with code 21.
        EventBus.getDefault().post(new UserEvent(21));
        BaseNetController netController = userController.netController;
        SubtractCoinSuccessListener successListener = new SubtractCoinSuccessListener(userController);
        UserEventErrorListener errorListener = UserEventErrorListener.INSTANCE;
        String url = netController.getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecryptor.decrypt(""), amount);
            params.put(StringDecryptor.decrypt(""), coinType);
            params.put(StringDecryptor.decrypt(""), remark);
            // Method(2) is Volley's PUT; this method takes no caller callback, so the result
            // reaches only the controller's listener and the shared error listener.
            netController.requestBuilder().Url(url).Json(params).Success(successListener).Fail(errorListener)
                    .Method(2).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> callback) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Without a callback, UserEvent(1) is posted and the shared error listener is used; with a
        // callback, no event is posted and the callback also receives errors.
        if (callback == null) {
            UserController userController = UserController.getInstance(mApplication);
            EventBus.getDefault().post(new UserEvent(1));
            userController.netController.requestUserInfo(new UserInfoResponseListener(userController, null),
                    UserInfoErrorListener.INSTANCE);
        } else {
            UserController userController = UserController.getInstance(mApplication);
            userController.netController.requestUserInfo(new UserInfoResponseListener(userController, callback),
                    new UserInfoCallbackErrorListener(callback));
        }
    }

    @Override
    public boolean hasBindIntegralWallInfo() {
        // 判断当前用户
        WxBindManager bindManager = WxBindManager.getInstance();
        // Reads the WxBindManager singleton, a separate source from the bindWeixinFlag that
        // hasBindWxInfo returns.
        return bindManager.isWxBind();
    }
}
