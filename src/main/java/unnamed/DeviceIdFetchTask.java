/*
 * Asks Main.getOpenAnmsID for a device identifier and routes the answer through the shared
 * TaskHolder. When the listener fires, it first cancels the pending timer task on the holder's
 * handler. Empty or rejected values then report -1 to the callback. Valid ids go to an
 * AttributionManager2.FetchCallback: in save-only mode the id is stored on AdSdkManager, the owner
 * and its prefs; otherwise the owner reports it with status 200 and then saves it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdFetchTask implements Runnable {
    public final TaskHolder state;
    public final Context context;

    public DeviceIdFetchTask(TaskHolder state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        Main.getOpenAnmsID(context, new Listener() {
            @Override
            public void handler(String deviceId) {
                // 收到回执，直接移除定时器等待任务和任务
                Handler handler = state.handler;
                // Task and handler are nulled after removal, so a later reply finds no handler and
                // skips this step.
                if (handler != null) {
                    handler.removeCallbacks(state.task);
                    state.task = null;
                    state.handler = null;
                }
                if (TextUtils.isEmpty(deviceId) || StringDecoder.decode("").equals(deviceId)
                        || StringDecoder.decode("").equals(deviceId) || StringDecoder.decode("").equals(deviceId)) {
                    StringDecoder.decode("");
                    if (state.callback != null) {
                        state.callback.onResult(-1);
                    }
                    return;
                }
                StringDecoder.decode("");
                if (state.callback != null) {
                    // The cast requires callback to be a FetchCallback; any other callback type
                    // throws ClassCastException here.
                    AttributionManager2.FetchCallback callback = (AttributionManager2.FetchCallback) state.callback;
                    if (callback.saveOnly) {
                        AdSdkManager.updateDeviceId(deviceId);
                        AttributionManager2 provider = callback.owner;
                        provider.oaid = deviceId;
                        provider.prefs.putString(StringDecoder.decode(""), deviceId);
                    } else {
                        callback.owner.reportResult(callback.request, 200, deviceId);
                        callback.owner.saveOaid(deviceId, callback.listener);
                    }
                }
            }
        });
    }
}
