/*
 * Runnable that saves the first app record in the dialog's list through the repository for the
 * given context, then runs a follow-up GroupRunnable on the main thread.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class GroupSaveTask implements Runnable {
    public final UninstallConfirmDialog group;
    public final Context context;

    @Override
    public final void run() {
        UninstallConfirmDialog appInfo = this.group;
        Context context = this.context;
        Objects.requireNonNull(appInfo);
        // An empty list throws here, since only index 0 is read.
        AppInfoRepository.getInstance(context).saveAppInfo(context, appInfo.appList.get(0));
        Checks.runOnMainThread(new GroupRunnable(appInfo, context), true);
    }

    public GroupSaveTask(UninstallConfirmDialog group, Context context) {
        this.group = group;
        this.context = context;
    }
}
