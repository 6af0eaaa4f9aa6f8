/*
 * Handles a successful Weixin binding response. It marks the current account's UserInfoBean as
 * bound to Weixin, copies the name and avatar URL from the WeixinLoginBean captured at
 * construction, and saves the bean through the account service. The response body is cast but its
 * contents are never read.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;

import org.json.JSONException;

public final class WeixinLoginResponseListener implements Response.Listener {

    public final WeixinLoginBean bean;

    public WeixinLoginResponseListener(final WeixinLoginBean bean) {
        super();
        this.bean = bean;
    }

    @Override
    public final void onResponse(final Object value) {
        final WeixinLoginBean bean = this.bean;
        // The response must be a fastjson JSONObject; any other type throws ClassCastException
        // before the user info is touched.
        final JSONObject response = (JSONObject) (value);
        final org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("status", 1);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // The user info is fetched, changed and saved back in one sequence; getUserInfo must
        // return a non-null bean, or setBindWeixinFlag throws NullPointerException and nothing is
        // saved.
        final UserInfoBean userInfoBean = ProviderRouter.getInstance().getAccountService().getUserInfo();
        userInfoBean.setBindWeixinFlag(true);
        userInfoBean.setWeixinName(bean.name);
        userInfoBean.setHeadImgUrl(bean.iconUrl);
        ProviderRouter.getInstance().getAccountService().saveUserInfo(userInfoBean);
    }
}
