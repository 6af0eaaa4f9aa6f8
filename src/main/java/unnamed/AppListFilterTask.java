/*
 * Copies the repository's candidate apps, drops those already installed, removes matching entries
 * from the repository's recent list, optionally sorts, and posts the result as message 20601.
 * Because proxyStarted is cleared at the start, a repeat run does nothing until the repository
 * sets the flag again.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

public class AppListFilterTask implements Runnable {

    public final AppInfoRepository owner;

    public AppListFilterTask(AppInfoRepository appInfoRepository) {
        owner = appInfoRepository;
    }

    @Override
    public void run() {
        if (owner.proxyStarted && owner.context != null) {
            owner.proxyStarted = false;
            ArrayList<AppInfoBean> resultInfoList = new ArrayList<>();
            if (owner.items != null && !owner.items.isEmpty()) {
                resultInfoList.addAll(owner.items);
            }
            // Iterates backwards so a removal does not shift the indexes still to visit; e.g. with
            // three items, removing index 2 leaves 0 and 1 in place.
            for (int i = resultInfoList.size(); --i >= 0; ) {
                AppInfoBean app = resultInfoList.get(i);
                if (AppUtils.isAppInstalled(app.getPackageName())) {
                    resultInfoList.remove(app);
                }
            }
            if (owner.appInfoList != null) {
                for (int i = owner.appInfoList.size(); --i >= 0; ) {
                    AppInfoBean recentApp = owner.appInfoList.get(i);
                    String pk = recentApp.getPackageName();
                    if (!TextUtils.isEmpty(pk)) {
                        for (AppInfoBean app : resultInfoList) {
                            if (pk.equals(app.getPackageName())) {
                                // An appInfoList entry whose package also appears in the filtered
                                // result is removed; entries with empty package names are skipped.
                                owner.appInfoList.remove(recentApp);
                                break;
                            }
                        }
                    }
                }
            }
            if (owner.enabled) {
                owner.sortApps(resultInfoList);
            }
            final Message msg = new Message();
            msg.what = 20601;
            msg.obj = resultInfoList;
            // arg1 tells the receiver whether the list was sorted: 1 when enabled, otherwise 0.
            msg.arg1 = owner.enabled ? 1 : 0;
            owner.notifyMessage(msg);
        }
    }
}
