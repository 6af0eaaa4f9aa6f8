/*
 * Restarts the app from its own launch intent, running through a shared stateless INSTANCE.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

/** After the logout (LogoutRunnable) has closed every page: starts the app anew from its launch page. */
public final class MainUiTask implements Runnable {

    public static final MainUiTask INSTANCE = new MainUiTask();

    @Override
    public void run() {
        Application app = AdSdkManager.getApplication2();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If the package has no launch activity, the intent is null and nothing starts.
        if (intent != null) {
            // NEW_TASK is needed when starting from an Application context. CLEAR_TASK drops the
            // old task, so the launch page is the only one left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
    }
}
