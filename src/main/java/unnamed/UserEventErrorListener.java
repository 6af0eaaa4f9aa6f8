/*
 * Turns any Volley error response into a UserEvent with code 23, posted on the default EventBus.
 * The error itself is not read.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 错误回调
 */
public final class UserEventErrorListener implements Response.ErrorListener {
    public static final UserEventErrorListener INSTANCE = new UserEventErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        EventBus.getDefault().post(new UserEvent(23));
    }
}
