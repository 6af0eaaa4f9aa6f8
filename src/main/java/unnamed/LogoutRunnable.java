/*
 * Runs the logout sequence in order: tells the ad SDK's privacy listener if one is registered,
 * resets two stored privacy preferences, signals the logout hint screen, resets the app init
 * state, finishes all activities, and then posts the main UI task on the UI thread after 100 ms.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class LogoutRunnable implements Runnable {
    public final Activity activity;
    public final PrivacyManager privacyManager;

    public LogoutRunnable(PrivacyManager privacyManager, Activity activity) {
        this.privacyManager = privacyManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        SceneAdParams sceneAdParams = AdSdkManager.sceneParams;
        // Skipped when the scene parameters or their privacy listener are missing.
        if (!(sceneAdParams == null || sceneAdParams.getPrivacyPolicyListener() == null)) {
            sceneAdParams.getPrivacyPolicyListener().onLogout();
        }
        PrivacyManager privacyManager = this.privacyManager;
        // Sets a stored boolean to false and, on the next line, a stored string to null, under
        // keys produced by the decoder.
        privacyManager.prefs.putBoolean(StringDecoder.decode(""), false);
        privacyManager.prefs.putString(StringDecoder.decode(""), null);
        LogoutHintActivity.notifyLogout();
        // The flag is cleared before dispatchPending runs with false.
        AppInitManager.getInstance().operationStarted = false;
        AppInitManager.getInstance().dispatchPending(false);
        ActivityUtils.finishAllActivities();
        // Posted 100 ms later, after finishAllActivities has been called.
        ThreadUtils.runInUIThreadDelayed(MainUiTask.INSTANCE, 100L);
    }
}
