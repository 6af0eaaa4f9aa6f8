/*
 * Resolves a list of package names to the matching app-info entries held by a repository, then
 * signals the repository and queues a white-list update with the matches. Each name is looked up
 * in a fresh copy of the repository's list, and the first entry with an equal package name is
 * taken. Names that are null or have no match are dropped, so the result keeps input order, may be
 * shorter than the input, and repeats an entry for repeated names.
 */
package unnamed;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

public class AppInfoFilterTask implements Runnable {

    public final AppInfoRepository owner;
    public final ArrayList packageNames;

    public AppInfoFilterTask(AppInfoRepository owner, ArrayList packageNames) {
        this.owner = owner;
        this.packageNames = packageNames;
    }

    @Override
    public void run() {
        ArrayList list = new ArrayList();
        if (packageNames != null) {
            for (Object packageName : packageNames) {
                String name = (String) packageName;
                AppInfoBean info = null;
                if (name != null && owner.appInfoList != null) {
                    // look up the package in a copy of the owner's app list
                    ArrayList<AppInfoBean> snapshot = new ArrayList<>();
                    // The field is read into a local so the null check and the copy see the same
                    // list even if the owner replaces it between the two reads.
                    ArrayList<AppInfoBean> appInfoList = owner.appInfoList;
                    if (appInfoList != null) {
                        snapshot.addAll(appInfoList);
                    }
                    for (AppInfoBean candidate : snapshot) {
                        if (candidate != null && name.equals(candidate.getPackageName())) {
                            info = candidate;
                            break;
                        }
                    }
                }
                if (info != null) {
                    list.add(info);
                }
            }

        }
        // The event is dispatched even when packageNames is null or nothing matched, and it is
        // dispatched before the updater is queued.
        this.owner.dispatchEvent(20300);
        this.owner.runAsync(new AppInfoWhiteListUpdater(owner, list, true), false);
    }
}
