/*
 * For each selected app, starts the system uninstall prompt for its package. Unselected apps are
 * skipped, and a null list does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.List;

/** Asks the system to uninstall each chosen app. */
public final class UninstallUtils {
    private UninstallUtils() {
    }

    public static void uninstall(List<AppInfoBean> apps) {
        if (apps == null) return;
        for (AppInfoBean app : apps) {
            if (!app.isSelect()) continue;
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName()));
            // The application context has no task of its own, so NEW_TASK is needed to start an
            // activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }
}
