/*
 * Keeps the boost state in public fields that its callers share, and reports through the
 * ObservableManager messages: refreshApps sends the filtered app list as 30102, notifyResult sends
 * the kill result with its code and list, and reportStatus passes a bare state to notifyState.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The memory boost's kill state: KillProcessTask kills the chosen apps' background processes
 * through it and sends its observers 30202 (arg1 apps done, obj bytes freed) per app, then
 * 30203 (arg1 the result code: 1 done, 2 done or nothing to kill; obj the killed apps).
 */
public class BoostManager extends ObservableManager {
    public static final int MSG_KILL_PROGRESS = 30202;
    public static final int MSG_KILL_RESULT = 30203;

    public Context appContext;
    /** The apps left unchecked, to be stopped one by one from their settings page. */
    public ArrayList<BoostAppInfo> cachedApps;
    public BoostAppInfo selectedApp;
    public int selectedIndex = -1;
    public int pendingCount;
    /** Bytes freed so far. */
    public long lastUpdateTime;
    /** Set to stop a running kill. */
    public volatile boolean refreshPending;
    /** When each killed package was last killed. */
    public HashMap<String, Long> recentLaunchTimes = new HashMap<>();
    /** The running-apps scan (AutoStartRunnable): whether it was forced, and one waiting for the white list. */
    public boolean forceRefresh;
    public boolean pendingRefresh;
    /** Packages the scan leaves out; null until they are known. */
    public ArrayList<String> whiteListApps;

    public BoostManager(Context context) {
        // Only the application context is kept, so the manager holds no activity alive.
        this.appContext = context.getApplicationContext();
    }

    public void reportStatus(int what) {
        notifyState(what);
    }

    /** Reads the apps to boost, less the white-listed ones, and sends them to the observers as 30102. */
    public void refreshApps(boolean force) {
        // The whole list is built on the calling thread before any message is sent.
        ArrayList<BoostAppInfo> apps = new BoostAppScanner(appContext).loadBoostAppList(0, null);
        ArrayList<BoostAppInfo> result = new ArrayList<>();
        for (BoostAppInfo app : apps) {
            // whiteListApps must be set first; while it is still null this line throws. Matching
            // is by exact package name, so a list holding one package removes just that app.
            if (!whiteListApps.contains(app.getPackageName())) {
                result.add(app);
            }
        }
        Message msg = new Message();
        msg.what = 30102;
        msg.obj = result;
        sendMessage(msg);
    }

    /**
     * Static helper taking the manager explicitly; the list goes into obj unchanged and may be
     * null.
     */
    public static void notifyResult(BoostManager manager, int code, ArrayList list) {
        Message msg = new Message();
        msg.what = MSG_KILL_RESULT;
        msg.arg1 = code;
        msg.obj = list;
        manager.sendMessage(msg);
    }

    /**
     * Resets the chosen-app state to its start values: no list, no app, index -1.
     */
    public static void clearCache(BoostManager manager) {
        manager.cachedApps = null;
        manager.selectedApp = null;
        manager.selectedIndex = -1;
    }
}
