/*
 * Declares the account operations that other modules reach through ARouter: WeChat and Alipay
 * login, saving and reading the user info, the two access tokens, and binding a WeChat login. Each
 * of the four default methods is another name that passes its arguments unchanged to one abstract
 * member. An implementation therefore supplies only the abstract members, and both names reach the
 * same code.
 */
package com.lorvaria.base.router.account;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorvaria.base.bean.mine.account.ILoginCallBack;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.AliPayLoginCallback;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginCallback;

/** The account component's service, found by ARouter at /account/provider/AccountServiceImp. */
public interface IAccountService extends IProvider {

    void loginWeixin(Context context, WeixinLoginCallback callback);

    void loginAlipay(Activity activity, String authInfo, AliPayLoginCallback callback);

    void saveUserInfo(UserInfoBean userInfoBean);

    UserInfoBean getUserInfo();

    String getWxAccessToken();

    String getAccessToken();

    void onLoginDeprecated(ILoginCallBack callBack);

    void bindWeixinLogin(WeixinLoginBean weixinLoginBean, ILoginCallBack callBack);

    /**
     * Passes straight through to loginWeixin. If an implementation overrides only one of the pair,
     * the two names stop behaving alike.
     */
    default void weixinLogin(Context context, WeixinLoginCallback callback) {
        loginWeixin(context, callback);
    }

    default void loginWithAliPay(Activity activity, String authInfo, AliPayLoginCallback callback) {
        loginAlipay(activity, authInfo, callback);
    }

    default void loginWeixinUser(WeixinLoginBean weixinLoginBean, ILoginCallBack callBack) {
        bindWeixinLogin(weixinLoginBean, callBack);
    }

    /**
     * Reaches the implementation's onLoginDeprecated, so callers of login and of onLoginDeprecated
     * share one path.
     */
    default void login(ILoginCallBack callBack) {
        onLoginDeprecated(callBack);
    }
}
