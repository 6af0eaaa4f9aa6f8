/*
 * Holds a main-thread Handler whose message 1 opens the permission statement page for pendingName;
 * any other message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xm.ark.standard.PermissionStatementActivity;

/** Shows the permission statement for the pending entrance when LaunchTimeTracker's message 1 comes due. */
public class UpdateHandler {
    /**
     * Read when the message is handled, not when it is sent, so it must be set before message 1
     * comes due.
     */
    public String pendingName;
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PermissionStatementActivity.start(AdSdkManager.getApplication2(), pendingName);
            }
        }
    };
}
