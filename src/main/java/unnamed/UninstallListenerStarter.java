/*
 * Runnable that records the item list and enabled flag on the repository. With no context or no
 * items it dispatches event 20601 and stops; otherwise it marks the proxy as started and launches
 * the uninstall-listener proxy activity.
 */
package unnamed;

import android.content.Intent;

import com.lorvaria.cleaner.module.home.appmanager.UninstallListenerProxyActivity;

import java.util.ArrayList;

public class UninstallListenerStarter implements Runnable {

    public final AppInfoRepository host;
    public final ArrayList items;
    public final boolean enabled;

    public UninstallListenerStarter(AppInfoRepository host, ArrayList items, boolean enabled) {
        this.host = host;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Stored before the check, so the repository keeps even a null or empty list.
        host.items = items;
        host.enabled = enabled;

        if (host.context == null || items == null || items.isEmpty()) {
            host.dispatchEvent(20601);
            return;
        }

        new ArrayList<>(items);
        host.proxyStarted = true;

        final Intent intent = new Intent();
        intent.setClass(host.context, UninstallListenerProxyActivity.class);
        // Needed because starting an activity from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.context.startActivity(intent);
    }
}
