/*
 * Volley success listener that parses the JSON response into a UserInfoBean with fastjson, stores
 * it on the UserController through updateUserInfo, then reports success with the same bean to the
 * ICommonRequestListener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoResponseListener implements Response.Listener {
    public final UserController owner;
    public final ICommonRequestListener listener;

    public UserInfoResponseListener(UserController userController, ICommonRequestListener iCommonRequestListener) {
        owner = userController;
        listener = iCommonRequestListener;
    }

    @Override
    public final void onResponse(Object obj) {
        UserController userController = owner;
        ICommonRequestListener iCommonRequestListener = listener;
        // The response must be a JSONObject; its text form is reparsed by fastjson into the bean.
        JSONObject jSONObject = (JSONObject) obj;
        Objects.requireNonNull(userController);
        UserInfoBean userInfoBean = (UserInfoBean) JSON.parseObject(jSONObject.toString(), UserInfoBean.class);
        // The listener is notified only after updateUserInfo returns, so an exception there skips
        // the success notice.
        userController.updateUserInfo(userInfoBean);
        NetRequestNotify.success(iCommonRequestListener, userInfoBean);
    }
}
