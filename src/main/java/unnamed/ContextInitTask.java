/*
 * Loads app information for the dialog's app through the repository, then schedules a task that
 * updates the dialog's app size text.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextInitTask implements Runnable {

    public final AppInfoDialog task;
    public final Context context;

    public ContextInitTask(AppInfoDialog task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public final void run() {
        // Throws a NullPointerException at once if no dialog was supplied.
        Objects.requireNonNull(task);
        AppInfoRepository.getInstance(context).loadAppInfo(context, task.appInfo);
        AppUtils2.runTask(new AppSizeTextUpdater(task, context), true);
    }
}
