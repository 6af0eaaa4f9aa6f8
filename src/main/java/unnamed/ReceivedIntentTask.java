/*
 * Reloads the APK list when a package change arrives, so each entry's installed state is read
 * again.
 */
package unnamed;

import android.content.Intent;

/** A package was added or removed: the APK list is read again, so its installed marks are current. */
public class ReceivedIntentTask implements Runnable {
    public final ApkManager manager;
    public final Intent intent;

    public ReceivedIntentTask(ApkManager manager, Intent intent) {
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Nothing reloads when no intent came or when apkInfos was never filled, so a list not
        // loaded yet is not loaded from here.
        if (intent != null && manager.apkInfos != null) {
            manager.loadApks(true);
        }
    }
}
