/*
 * Listens for the system broadcast sent when system dialogs close. When the broadcast's reason is
 * the home key, it runs a task on the main thread. If enabled, that task records the top
 * activity's name, then posts an AppEvent on the default EventBus. The monitor holds the
 * application context so it does not keep an activity alive.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home键监听器，响应Home键按下操作
 */
public class HomeKeyMonitor {
    /**
     * Volatile so that a shared instance written by one thread is seen by others.
     */
    public static volatile HomeKeyMonitor mInstance;
    public IntentFilter filter;
    public HomeKeyReceiver receiver;
    public Context context;

    public boolean reportTopActivity = true;

    public Runnable homeQuitTask = new Runnable() {
        @Override
        public void run() {
            // A null context skips the event post as well as the page record.
            if (context == null) {
                return;
            }

            // When enabled and a top activity exists, its local class name goes under quit_page
            // along with the quit type.
            if (reportTopActivity) {
                //当前page
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    String topClassName = topActivity.getLocalClassName();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("quit_type", "Home键");
                        jsonObject.put("quit_page", topClassName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            EventBus.getDefault().post(new AppEvent());
        }
    };

    public HomeKeyMonitor(Context context) {
        this.context = context.getApplicationContext();
        // Matches only the close-system-dialogs action, which the receiver checks again on
        // delivery.
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        MmkvStore2.getLongOr("key_home_ad_show_time", 0L);
    }

    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //点击home键action = android.intent.action.CLOSE_SYSTEM_DIALOGS 其他如最近应用
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason extra are ignored; only homekey triggers the task,
                // and recentapps does nothing.
                if (reason != null) {
                    //Home键的广播reason=homekey

                    EventTracker3.log("cjm", "监听关闭 " + reason);

                    if (reason.equals("homekey")) {
                        Checks.runOnMainThread(homeQuitTask, true);
                    } else if (reason.equals("recentapps")) {
                        //点击最近应用
                    }
                }
            }
        }
    }
}
