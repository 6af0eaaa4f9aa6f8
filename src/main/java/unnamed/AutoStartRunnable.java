/*
 * Runs a deferred app refresh on a BoostManager, copying the forceRefresh flag onto it and either
 * refreshing directly or, when whiteListApps is not loaded yet, starting an AppInfoRepository scan
 * instead.
 */
package unnamed;

import android.content.Context;

public final class AutoStartRunnable implements Runnable {
    public final BoostManager host;
    public final boolean forceRefresh;

    public AutoStartRunnable(BoostManager host, boolean forceRefresh) {
        this.host = host;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        BoostManager attachedActivity = this.host;
        boolean forceRefresh = this.forceRefresh;

        Context context = attachedActivity.appContext;
        // Without a context, status 30102 is reported and no flag is changed.
        if (context == null) {
            attachedActivity.reportStatus(30102);
            return;
        }
        attachedActivity.refreshPending = false;
        attachedActivity.forceRefresh = forceRefresh;

        // A null whiteListApps defers the refresh: pendingRefresh records it and a scan starts.
        if (attachedActivity.whiteListApps == null) {
            attachedActivity.pendingRefresh = true;
            AppInfoRepository.getInstance(context)
                    .startScan(false, false, false, true);
            return;
        }
        attachedActivity.refreshApps(forceRefresh);
    }
}
