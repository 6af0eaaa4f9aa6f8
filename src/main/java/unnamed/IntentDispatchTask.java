/*
 * Runnable that, when the repository has a context and a callback, reads an intent's action and
 * takes a package name from its data string.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

public class IntentDispatchTask implements Runnable {

    public final AppInfoRepository host;
    public final Intent intent;

    public IntentDispatchTask(AppInfoRepository host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public void run() {
        // A missing intent, context or callback ends the task before the intent is read.
        if (intent == null || host.context == null
                || host.callback == null) return;

        String action = intent.getAction();
        String datastr;
        if (action == null || TextUtils.isEmpty(action)) {
            return;
        }
        String packagename = null;
        datastr = intent.getDataString();
        if (datastr != null) {
            // Data such as "package:com.example.app" splits on ":" into two parts, and the second
            // part becomes packagename; data without a colon leaves it null.
            String[] temp = datastr.split(":");
            if (temp.length >= 2) {
                packagename = temp[1];
            }
        }
        if (packagename != null && TextUtils.isEmpty(packagename)) {
        }
    }
}
