/*
 * On a Volley success response, saves a false, false, zero state through AppInitManager and
 * finishes the logout activity. It then clears operationStarted and dispatches pending work with
 * true.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.adcore.logout.LogoutHintActivity;

public class LogoutResponseListener implements Response.Listener {
    public final LogoutHintActivity activity;

    public LogoutResponseListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        AppInitManager.getInstance().saveState(false, false, 0L);

        // 关闭注销页面
        activity.finish();

        AppInitManager.getInstance().operationStarted = false;
        AppInitManager.getInstance().dispatchPending(true);
    }
}
