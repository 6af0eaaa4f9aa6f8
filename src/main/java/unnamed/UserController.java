/*
 * Process-wide holder of the current user's info and of the network controller that queries it.
 * getInstance builds one instance with double-checked locking; the first caller's context builds
 * the UserNetController, and later contexts are ignored. updateUserInfo stores the new info and
 * posts it as UserEvent 2.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.BaseNetController;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 用户账户（金币、余额）：查询与加减金币的接口，最新的用户信息经 UserEvent(2) 发出
 */
public class UserController {
    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile UserController sInstance;

    public final UserNetController netController;
    public UserInfoBean userInfo;

    private UserController(Context context) {
        netController = new UserNetController(context);
    }

    public static UserController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserController.class) {
                if (sInstance == null) {
                    sInstance = new UserController(context);
                }
            }
        }
        return sInstance;
    }

    public void updateUserInfo(UserInfoBean userInfoBean) {
        // The field is updated before the event is posted, so subscribers that read userInfo see
        // the new value.
        userInfo = userInfoBean;
        EventBus.getDefault().post(new UserEvent(2, userInfoBean));
    }

    public static class UserNetController extends BaseNetController {
        public UserNetController(Context context) {
            super(context);
        }

        @Override
        public String getFunName() {
            return StringDecryptor.decrypt("");
        }

        public void requestUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // Posts an empty JSON body; success and failure go straight to the given Volley
            // listeners.
            requestBuilder().Url(getUrl(StringDecryptor.decrypt(""))).Json(new JSONObject())
                    .Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
        }
    }
}
