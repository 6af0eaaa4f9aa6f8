/*
 * Runs on the main thread. It sums getAppSize over the dialog's appList, formats the total with
 * FileSizeFormatter, and puts it into the dialog's totalUninstallSize text through the format
 * string resource.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;

/** On the main thread once the apps to uninstall are saved: shows the total size they take. */
public final class GroupRunnable implements Runnable {
    public final UninstallConfirmDialog dialog;
    public final Context context;

    public GroupRunnable(UninstallConfirmDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void run() {
        // The sum starts at 0, so an empty list shows the formatted size of 0. The long total
        // holds sums that would overflow an int.
        long total = 0;
        for (AppInfoBean app : dialog.appList) total += app.getAppSize();
        dialog.totalUninstallSize.setText(String.format(
                context.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_size_format),
                FileSizeFormatter.format(total)));
    }
}
