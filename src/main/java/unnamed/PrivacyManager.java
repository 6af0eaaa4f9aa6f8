/*
 * Singleton that holds privacy-consent state and decides how the consent dialog is handled. The
 * constructor loads the agreed flag and a stored id from prefs. requestPrivacyAgreement uses
 * AppInitManager's state and a stored attribution flag to choose between skipping the dialog,
 * queueing the request, or showing PrivacyAgreementDialog. The dialog's agree path persists
 * consent and calls updatePrivacyState. isAdAllowed and getPrivacyDialogStyle read the SDK's
 * SceneAdParams.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;

/**
 * 隐私协议相关管理
 */
public class PrivacyManager {

    public volatile static PrivacyManager instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that read it without locking.
     */
    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null)
                    instance = new PrivacyManager();
            }
        }
        return instance;
    }

    public PrivacyManager() {
        prefs = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecryptor.decrypt(""));
        agreed = prefs.getBoolean(StringDecryptor.decrypt(""), false);
        deviceId = prefs.getString(StringDecryptor.decrypt(""));
    }

    /**
     * 是否同意隐私协议
     */
    public boolean agreed;
    public boolean privacyAllowed = false;
    /**
     * 存储
     */
    public SharePrefenceUtils prefs;
    /**
     * 配置参数
     */
    public AttributionManager configStore = AttributionManager.getInstance();
    public String deviceId;

    public void updatePrivacyState(boolean enable, boolean needRQData) {
        // The sync runs only on a change from allowed to not allowed. True followed by false
        // notifies the tracker and stats, while false followed by false, or any call with true,
        // does not.
        boolean needSync = privacyAllowed && !enable;
        privacyAllowed = enable;
        if (needSync) {
            SensorsTracker.Holder.INSTANCE.onPrivacyStateChanged(enable);
            UroiStatsManager.getInstance(AdSdkManager.getApplication2()).flushPending(enable);
            // 获取归因数据: the fetchAttribution call waits in PrivacyManagerFetch (its gate reads a hidden prefs key that holds another value's String)
        }
    }

    public boolean isAdAllowed() {
        SceneAdParams ad = AdSdkManager.sceneParams;
        if (ad == null)
            return true;

        if (ad.getPrivacyActivityChannel() != null && !TextUtils.isEmpty(configStore.activityChannel)) {
            for (String c : ad.getPrivacyActivityChannel()) {
                if (configStore.activityChannel.equals(c)) {
                    //命中渠道，不投放
                    return false;
                }
            }
        }

        // When no channel matches, ads are allowed only in privacy mode 0.
        return ad.getPrivacyMode() == 0;

    }

    public String sessionId;

    public String getSessionId() {
        // The id is read from prefs on every call, and a new one is created and stored only when
        // the stored value is empty.
        sessionId = prefs.getString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SceneUtil.newSessionId();
            prefs.putString(StringDecryptor.decrypt(""), sessionId);
        }
        return sessionId;
    }

    public final void requestPrivacyAgreement(final Activity activity, final ProgressListener listener) {
        AppInitManager initManager = AppInitManager.getInstance();
        InitListener callback = new InitListener() {
            @Override
            public void onResult(boolean skipDialog) {
                // Skip path with no dialog. When init is not enabled but forceShow is set, the
                // activity and listener are stored on AppInitManager.
                if (skipDialog) {
                    AppInitManager manager = AppInitManager.getInstance();
                    if (!manager.enabled && manager.forceShow) {
                        manager.activity = activity;
                        manager.callback = listener;
                    }
                    return;
                }

                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                // Progress codes as used here: 0 when the dialog is shown, 1 on agree followed by
                // onFinish, and 2 on the second callback, which never calls onFinish.
                listener.onProgress(0);
                dialog.showWithCallbacks(new Runnable() {
                    @Override
                    public void run() {
                        agreed = true;
                        prefs.putBoolean(StringDecryptor.decrypt(""), true);
                        // Passing false sets privacyAllowed to false and triggers the sync only if
                        // it was true before.
                        updatePrivacyState(false, true);
                        listener.onProgress(1);
                        listener.onFinish();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(2);
                    }
                });
            }

            @Override
            public void onContinue() {

            }
        };
        StringDecryptor.decrypt("");
        // The branches are checked in order and the first match wins. Enabled skips the dialog,
        // and so does a seen guide. A stored attribution flag shows the dialog. A working network
        // with no init response and no allowance queues the callback. Anything else shows the
        // dialog.
        if (initManager.enabled) {
            initManager.startAppStopOperation();
            // enabled is true here, so the stash condition in onResult fails and the callback only
            // returns.
            callback.onResult(true);
        } else if (initManager.hasSeenGuide) {
            if (initManager.forceShow) {
                initManager.deferredListeners.add(callback);
            }
            initManager.startLogoutHint();
            callback.onResult(true);
        } else if (AttributionManager.getInstance().prefs.getBoolean(StringDecryptor.decrypt(""), false)) {
            StringDecryptor.decrypt("");
            callback.onResult(false);
        } else if (Machine.isNetworkOK(AdSdkManager.getApplication2().getApplicationContext()) && initManager.response == null
                && !getInstance().privacyAllowed) {
            // 等待初始化请求完成后再回调
            initManager.pendingListeners.add(callback);
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            callback.onResult(false);
        }
    }

    public int getPrivacyDialogStyle() {
        SceneAdParams sceneParams = AdSdkManager.sceneParams;
        if (sceneParams == null) return 0;
        return sceneParams.getPrivacyDialogStyle();
    }

}
