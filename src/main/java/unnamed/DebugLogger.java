/*
 * Writes log text to a local file only when the scene parameters held by AdSdkManager allow it;
 * nothing is written when those parameters are null.
 */
package unnamed;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.log.LogUtils;

public class DebugLogger {

    public static final String TAG = StringDecryptor.decrypt("");

    public static AlarmScheduler logFile;

    public static void log(String text) {
        if (AdSdkManager.isDebug()) {
            StringDecryptor.decrypt("");
        }
        boolean writeFileEnabled = false;
        SceneAdParams sceneAdParams = AdSdkManager.sceneParams;
        // sceneParams is read once into a local, so the null check and the flag read use the same
        // object.
        if (sceneAdParams != null) {
            writeFileEnabled = sceneAdParams.isCanWriteLogFile();
        }

        if (writeFileEnabled) {
            LogUtils.saveLocal(TAG).writeContent(text);
        }
    }
}
