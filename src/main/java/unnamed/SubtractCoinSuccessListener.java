/*
 * Parses the server's reply to a coin deduction into a UserInfoBean with fastjson and posts it as
 * UserEvent 22 on the default EventBus. It then stores the bean in the controller, which posts it
 * again as UserEvent 2.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 扣金币成功：服务器返回新的用户信息（UserEvent 22）
 */
public final class SubtractCoinSuccessListener implements Response.Listener<JSONObject> {
    public final UserController controller;

    public SubtractCoinSuccessListener(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        EventBus.getDefault().post(new UserEvent(22, userInfoBean));
        controller.updateUserInfo(userInfoBean);
    }
}
