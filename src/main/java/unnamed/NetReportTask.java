/*
 * Reports an event name with its JSON payload through the report dispatcher obtained for the
 * controller's context. It is packaged as a Runnable so it can run later or on another thread.
 */
package unnamed;

import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public final class NetReportTask implements Runnable {

    public final FunNetController3 controller;

    public final String eventName;

    public final JSONObject payload;

    public NetReportTask(FunNetController3 controller, String eventName, JSONObject payload) {
        this.controller = controller;
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public final void run() {
        BaseNetController netController = controller;
        ReportDispatcher.getInstance(netController.mContext).report(eventName, payload);
    }
}
