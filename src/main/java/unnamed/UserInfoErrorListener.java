/*
 * A shared, stateless listener that posts UserEvent 3, with no data, on the default EventBus for
 * any failed user info request.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 查询用户信息失败（UserEvent 3）
 */
public final class UserInfoErrorListener implements Response.ErrorListener {
    public static final UserInfoErrorListener INSTANCE = new UserInfoErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new UserEvent(3));
    }
}
