/*
 * Runs when the bind request succeeds. The session's in-memory user is updated in place with the
 * bound flag, the avatar and the name. The whole user is then written as fastjson JSON under
 * login_info_key.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;

import org.json.JSONObject;

/** The server bound the WeChat account: the stored user now carries the WeChat name and avatar. */
public class WeixinBindCallback implements Response.Listener<JSONObject> {
    private final UserSession session;
    private final WeixinLoginBean weixinLoginBean;

    public WeixinBindCallback(UserSession session, WeixinLoginBean weixinLoginBean) {
        this.session = session;
        this.weixinLoginBean = weixinLoginBean;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserInfoBean userInfo = session.userInfo;
        if (userInfo == null) {
            // No user in memory means nothing to update and nothing is stored.
            return;
        }
        userInfo.bindWeixinFlag = true;
        // The avatar is replaced even by a null iconUrl, while a null name keeps the old
        // weixinName.
        userInfo.headImgUrl = weixinLoginBean.iconUrl;
        if (weixinLoginBean.name != null) {
            userInfo.weixinName = weixinLoginBean.name;
        }
        // Serialised after the changes, so the stored copy matches the session's object.
        MmkvStore2.kv.encode("login_info_key", JSON.toJSON(userInfo).toString());
    }
}
