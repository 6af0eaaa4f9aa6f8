/*
 * Implements the routed account service, keeping the logged-in UserInfoBean in the UserSession
 * singleton and persisting it as JSON through MmkvStore2. The token getters read back from that
 * same session. Saving a profile whose avatar URL is outside one fixed prefix asks the main-module
 * service, found through ProviderRouter, to bind the WeChat account. The WeChat and Alipay entry
 * points start no login, and the deprecated login path hands a Volley error to LoginErrorTask on
 * the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.lorvaria.base.bean.mine.account.ILoginCallBack;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.AliPayLoginCallback;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginCallback;
import com.lorvaria.base.router.account.IAccountService;
import com.lorvaria.base.router.main.IMainServiceOld;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.Objects;

@Route(path = "/account/provider/AccountServiceImp")
public class AccountServiceImpl implements IAccountService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void loginWeixin(Context context, WeixinLoginCallback callback) {
        if (context == null) {
            return;
        }
        // When the context resolves to no activity, the current top activity is used; if there is
        // none either, the method returns with no feedback.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity == null) {
            return;
        }
        // The toast appears only when isCamouflageActive returns false, and callback is not used
        // on any path.
        if (!CommonUtils.isCamouflageActive(activity)) {
            ToastUtils.makeText(activity, "尚未安装微信", 0).show();
        }
    }

    @Override
    public void loginAlipay(Activity activity, String authInfo, AliPayLoginCallback callback) {
    }

    @Override
    public void saveUserInfo(UserInfoBean userInfoBean) {
        UserSession userSession = UserSession.getInstance();
        userSession.userInfo = userInfoBean;
        String json = JSON.toJSON(userInfoBean).toString();
        MmkvStore2.kv.encode("login_info_key", json);

        // Reads back the bean just stored, so this null check also covers a null argument.
        UserInfoBean savedInfo = userSession.userInfo;
        if (savedInfo != null) {
            String headImgUrl = savedInfo.headImgUrl;
            // Binding is requested only for avatars not under the fixed prefix; a URL starting
            // with that prefix skips it entirely.
            if (headImgUrl != null && !headImgUrl.startsWith("https://avatar-cdn.example/")) {
                WeixinLoginBean weixinLoginBean = new WeixinLoginBean();
                weixinLoginBean.iconUrl = userInfoBean.headImgUrl;
                try {
                    // A missing provider, failed cast or throwing bind call is caught and printed,
                    // and the session and stored JSON keep the new profile.
                    IMainServiceOld mainIService = (IMainServiceOld) ProviderRouter.getInstance().getProvider("/main/provider/MainService");
                    mainIService.bindWeixinAccount(new WeixinBindCallback(userSession, weixinLoginBean), WeixinBindErrorListener.INSTANCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public UserInfoBean getUserInfo() {
        return UserSession.getInstance().getUserInfo();
    }

    @Override
    public String getWxAccessToken() {
        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
        // Returns null both when no user is stored and when the token field is unset;
        // getAccessToken behaves the same way.
        return userInfoBean != null && userInfoBean.wxAccessToken != null? userInfoBean.wxAccessToken :null;
    }

    @Override
    public String getAccessToken() {
        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
        return userInfoBean != null && userInfoBean.accessToken != null? userInfoBean.accessToken :null;
    }

    @Override
    public void onLoginDeprecated(ILoginCallBack callBack) {
        // loginState becomes 3 first; the error text says this login interface is deprecated and
        // must be called again another way.
        UserSession.getInstance().loginState = 3;
        VolleyError error = new VolleyError("账号登陆接口废弃了，请重新调用");
        UiThreadHelper.runInUiThread(new LoginErrorTask(callBack, error), true);
    }

    @Override
    public void bindWeixinLogin(WeixinLoginBean weixinLoginBean, ILoginCallBack callBack) {
        // Only checks that the session singleton is non-null; no binding happens and callBack is
        // not called.
        Objects.requireNonNull(UserSession.getInstance());
    }

}
