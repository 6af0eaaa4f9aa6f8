/*
 * Handles a failed add-coin request: the failure event is posted on EventBus first, then the
 * listener is told, and the listener moves the caller's callback onto the UI thread.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 加金币失败（UserEvent 13）
 */
public final class AddCoinErrorListener implements Response.ErrorListener {
    public final AddCoinListener listener;

    public AddCoinErrorListener(AddCoinListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new UserEvent(13));
        listener.onFail(error);
    }
}
