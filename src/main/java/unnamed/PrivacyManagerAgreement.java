package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;

// Lines moved out of PrivacyManager (PrivacyManager.java) because they need parts that do not compile
// yet: AttributionManager.fetchAttribution (see AttributionManagerNet), and AppInitManager's members
// under the names used here (completed, waiting, pendingActivity, pendingListener, loaded, callbacks,
// handleCompleted, dispatchCallbacks, pendingCallbacks) and PrivacyCallback. This file stays out of the
// build; the lines go back into PrivacyManager once those compile. AppInitManager.java holds the same
// members under other names (its dispatchPending and handleResponse take the same steps): completed =
// enabled, waiting = forceShow, pendingActivity = activity, pendingListener = callback, handleCompleted =
// startAppStopOperation, loaded = hasSeenGuide, callbacks = deferredListeners, dispatchCallbacks =
// startLogoutHint, pendingCallbacks = pendingListeners, PrivacyCallback = InitListener (onComplete =
// onContinue); those need LogoutHintActivity, AppStopOperationActivity.launchFlag and their launchers.
class PrivacyManagerAgreement {
    // in updatePrivacyState, inside if (needSync):
            // 获取归因数据
            if (needRQData && !AttributionManager.getInstance().prefs.getBoolean(StringDecryptor.decrypt(""), false)) {
                AttributionManager.getInstance().fetchAttribution(new AttributionListener() {
                    @Override
                    public void onResult(ConfigInfo configInfo) {

                    }
                }, true);
            }

    public final void requestPrivacyAgreement(final Activity activity, final ProgressListener listener) {
        AppInitManager initManager = AppInitManager.getInstance();
        PrivacyCallback callback = new PrivacyCallback() {
            @Override
            public void onResult(boolean skipDialog) {
                if (skipDialog) {
                    AppInitManager manager = AppInitManager.getInstance();
                    if (!manager.completed && manager.waiting) {
                        manager.pendingActivity = activity;
                        manager.pendingListener = listener;
                    }
                    return;
                }

                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                listener.onProgress(0);
                dialog.showWithCallbacks(new Runnable() {
                    @Override
                    public void run() {
                        agreed = true;
                        prefs.putBoolean(StringDecryptor.decrypt(""), true);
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
            public void onComplete() {

            }
        };
        StringDecryptor.decrypt("");
        if (initManager.completed) {
            initManager.handleCompleted();
            callback.onResult(true);
        } else if (initManager.loaded) {
            if (initManager.waiting) {
                initManager.callbacks.add(callback);
            }
            initManager.dispatchCallbacks();
            callback.onResult(true);
        } else if (AttributionManager.getInstance().prefs.getBoolean(StringDecryptor.decrypt(""), false)) {
            StringDecryptor.decrypt("");
            callback.onResult(false);
        } else if (Machine.isNetworkOK(AdSdkManager.getApplication2().getApplicationContext()) && initManager.response == null
                && !getInstance().privacyAllowed) {
            // 等待初始化请求完成后再回调
            initManager.pendingCallbacks.add(callback);
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            callback.onResult(false);
        }
    }
}
