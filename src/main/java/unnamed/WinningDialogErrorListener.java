/*
 * Volley error listener bound to a WinningDialogController. It passes the error and the
 * controller's context to NetErrorHandler, then posts a WheelEvent with code 11 on the default
 * EventBus for subscribers.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;

public final class WinningDialogErrorListener implements Response.ErrorListener{
    public final WinningDialogController controller;

    public WinningDialogErrorListener(WinningDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        NetErrorHandler.handleNetError(controller.context, volleyError);
        WheelEvent wheelEvent = new WheelEvent(11);
        EventBus.getDefault().post(wheelEvent);
    }
}
