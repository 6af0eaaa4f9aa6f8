/*
 * Handles a successful add-coin response: the whole response JSON is parsed as a UserInfoBean,
 * posted as the success event, stored through the UserController and then passed to the listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 加金币成功：服务器返回新的用户信息（UserEvent 12）
 */
public final class AddCoinSuccessListener implements Response.Listener<JSONObject> {
    public final UserController controller;
    public final AddCoinListener listener;

    public AddCoinSuccessListener(UserController controller, AddCoinListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        EventBus.getDefault().post(new UserEvent(12, userInfoBean));
        // The controller is updated before the listener runs, so the caller's callback, which runs
        // later on the UI thread, finds the new user info already stored.
        controller.updateUserInfo(userInfoBean);
        listener.onSuccess(userInfoBean);
    }
}
