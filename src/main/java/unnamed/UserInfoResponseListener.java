package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoResponseListener implements Response.Listener {
    public final UserNetManager owner;
    public final ICommonRequestListener listener;

    public UserInfoResponseListener(UserNetManager userNetManager, ICommonRequestListener iCommonRequestListener) {
        owner = userNetManager;
        listener = iCommonRequestListener;
    }

    @Override
    public final void onResponse(Object obj) {
        UserNetManager userNetManager = owner;
        ICommonRequestListener iCommonRequestListener = listener;
        JSONObject jSONObject = (JSONObject) obj;
        Objects.requireNonNull(userNetManager);
        UserInfoBean userInfoBean = (UserInfoBean) JSON.parseObject(jSONObject.toString(), UserInfoBean.class);
        userNetManager.updateUserInfo(userInfoBean);
        NetRequestNotify.success(iCommonRequestListener, userInfoBean);
    }
}
