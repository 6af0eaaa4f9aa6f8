/*
 * Writes an app's size into an AppInfoDialog's size view, using a localized format string
 * resource; appInfo is read only when run, so the size shown is the one current at that moment.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.cleaner.R;

public final class AppSizeTextUpdater implements Runnable {

    public final AppInfoDialog owner;
    public final Context context;

    public AppSizeTextUpdater(final AppInfoDialog owner, final Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        owner.sizeView.setText(String.format(
                context.getString(R.string.app_manage_uninstall_appinfo_dialog_size_format),
                owner.appInfo.getAppSizeString()));
    }
}
