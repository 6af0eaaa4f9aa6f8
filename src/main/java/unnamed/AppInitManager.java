/*
 * Keeps a process-wide singleton that turns a server response into app-start decisions and saves
 * them to shared preferences. Callers queue InitListener objects in pendingListeners before
 * handleResponse runs. When one of those listeners is waiting, a status-200 response with
 * appStopped or logoutHint posts the matching screen to the UI thread, then reports the outcome to
 * the queued listeners. dispatchPending later resumes startup: with a held activity it runs the
 * agreement flow, otherwise it lets deferred listeners continue, and it usually drops the held
 * state afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AppInitManager {

    public static final String TAG = StringDecoder.decode("");

    /**
     * Holds the last response with status 200; failed or null responses leave it untouched.
     */
    public AttributionData response;

    /**
     * Mirrors the response's appStopped flag; it is restored from preferences at construction and
     * rewritten on each successful response.
     */
    public boolean enabled = false;
    /**
     * Set when either launcher is posted; nothing in this class sets it back to false, and
     * dispatchPending uses it to skip the agreement flow.
     */
    public boolean operationStarted = false;
    public boolean hasSeenGuide;
    public boolean forceShow;

    /**
     * Filled by callers; each listener receives onResult once and the list is then cleared.
     */
    public List<InitListener> pendingListeners;
    /**
     * Copies of pending listeners kept when a logout hint is forced; dispatchPending calls
     * onContinue on them when no activity is held.
     */
    public List<InitListener> deferredListeners;

    /**
     * Activity and callback held for dispatchPending; they are reset to null after each dispatch
     * except on the early return that keeps them.
     */
    public Activity activity;
    public ProgressListener callback;

    public static AppInitManager instance;

    /**
     * Restores the three flags from preferences, each defaulting to false, so state from an
     * earlier run is known before any response arrives.
     */
    public AppInitManager() {
        enabled = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""))
                .getBoolean(StringDecoder.decode(""), false);
        SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));
        hasSeenGuide = prefs.getBoolean(StringDecoder.decode(""), false);
        forceShow = prefs.getBoolean(StringDecoder.decode(""), false);
        pendingListeners = Collections.synchronizedList(new ArrayList<InitListener>());
        deferredListeners = Collections.synchronizedList(new ArrayList<InitListener>());
    }

    /**
     * Lazily creates the shared instance, checking again inside the class lock so concurrent first
     * calls construct it only once.
     */
    public static AppInitManager getInstance() {
        if (instance == null) {
            synchronized (AppInitManager.class) {
                if (instance == null) {
                    instance = new AppInitManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null response or any status other than 200 reports false to pending listeners and changes
     * no state. On success the flags and texts are saved first, so they persist even when no
     * listener is queued; launching a screen and notifying happen only if listeners are waiting.
     * Example: appStopped false, logoutHint true and forceShow true with two pending listeners
     * copies both into deferredListeners, posts the logout hint and reports true to both.
     */
    public void handleResponse(AttributionData response) {
        StringDecoder.decode("");
        if (response == null || response.statusCode != 200) {
            notifyListeners(false);
            StringDecoder.decode("");
            if (response != null) {
                int n = response.statusCode;
            }
            return;
        }
        this.response = response;
        this.enabled = response.appStopped;
        SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));
        prefs.putBoolean(StringDecoder.decode(""), enabled);
        prefs.putString(StringDecoder.decode(""), this.response.message);
        prefs.putString(StringDecoder.decode(""), this.response.description);
        // A missing startTime is stored as 0.
        saveState(response.logoutHint, response.forceShow, response.startTime != null ? response.startTime : 0L);

        if (pendingListeners != null && pendingListeners.size() > 0) {
            if (response.appStopped) {
                startAppStopOperation();
            } else if (response.logoutHint) {
                // forceShow here is the value saveState has just copied from this response.
                if (forceShow) {
                    for (InitListener listener : pendingListeners) {
                        deferredListeners.add(listener);
                    }
                }
                startLogoutHint();
            }
            // Listeners receive true when either screen was launched, false otherwise.
            notifyListeners(response.appStopped || response.logoutHint);
        }
    }

    /**
     * The fields are updated before requireNonNull, so if PrivacyManager has no instance they
     * change but nothing is written to preferences.
     */
    public void saveState(boolean hasSeenGuide, boolean forceShow, long firstStartTime) {
        this.hasSeenGuide = hasSeenGuide;
        this.forceShow = forceShow;
        Objects.requireNonNull(PrivacyManager.getInstance());
        SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));
        prefs.putBoolean(StringDecoder.decode(""), hasSeenGuide);
        prefs.putBoolean(StringDecoder.decode(""), forceShow);
        prefs.putLong(StringDecoder.decode(""), firstStartTime);
    }

    public final void startLogoutHint() {
        StringDecoder.decode("");

        // Set before posting, so dispatchPending sees the operation as started even while the
        // launch is still queued on the UI thread.
        operationStarted = true;
        // 启动注销弹框
        Application application = AdSdkManager.getApplication2();
        int launchFlag = LogoutHintActivity.launchFlag;
        ThreadUtils.runInUIThread(new LogoutHintLauncher(application));
    }

    /**
     * When uiReady is false nothing is called, but the trailing cleanup still discards deferred
     * listeners and the held activity and callback.
     */
    public void dispatchPending(boolean uiReady) {
        if (uiReady) {
            if (activity != null) {
                AgreementManager manager = AgreementManager.getInstance();
                Activity pendingActivity = this.activity;
                ProgressListener pendingCallback = this.callback;
                // After a launched screen, the held pair is kept for a later dispatch only when
                // the app is not stopped and the hint is forced; otherwise nothing is called and
                // the cleanup drops them.
                if (getInstance().operationStarted) {
                    AppInitManager initManager = getInstance();
                    if (!initManager.enabled && initManager.forceShow) {
                        // Reassigns the same pair on the singleton and returns before the cleanup,
                        // so they survive this call.
                        initManager.activity = pendingActivity;
                        initManager.callback = pendingCallback;
                        return;
                    }
                } else if (manager.agreed) {
                    pendingCallback.onFinish();
                } else if (!TextUtils.isEmpty(manager.config.agreementContent)) {
                    if (manager.isConfigReady()) {
                        if (manager.config.isAgreementRequired()) {
                            manager.showAgreement(pendingActivity, pendingCallback);
                        } else {
                            manager.agreed = true;
                            manager.prefs.putBoolean(StringDecoder.decode(""), true);
                            pendingCallback.onFinish();
                        }
                    } else {
                        manager.showAgreement(pendingActivity, pendingCallback);
                    }
                } else {
                    // Config not loaded yet: load it, then continue with the agreement flow
                    manager.config.load(new AgreementLoadCallback(manager, pendingActivity, pendingCallback), false);
                }
            } else {
                // With no held activity, deferred listeners continue instead.
                for (InitListener caller : deferredListeners) {
                    caller.onContinue();
                }
            }
        }

        deferredListeners.clear();
        activity = null;
        callback = null;
    }

    public final void startAppStopOperation() {
        StringDecoder.decode("");
        // Follows the same sequence as startLogoutHint but posts the app-stop launcher.
        operationStarted = true;
        Application application = AdSdkManager.getApplication2();
        int launchFlag = AppStopOperationActivity.DEFAULT_FLAG;
        ThreadUtils.runInUIThread(new AppStopLauncher(application));
    }

    public final void notifyListeners(boolean interrupted) {
        for (InitListener listener : pendingListeners) {
            listener.onResult(interrupted);
        }
        // Emptied after the loop so a later response does not notify the same listeners again.
        pendingListeners.clear();
    }


}
