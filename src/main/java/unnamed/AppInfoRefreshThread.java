/*
 * Runs the loader's three steps in order on its own thread: query the installed apps, fill their
 * details, then fill their state.
 */
package unnamed;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

/** Reads the installed apps again for the repository's cached list (the boost's list), off the caller's thread, then caches their icons (AppInfoCacheThread2). */
public class AppInfoRefreshThread extends Thread {
    public final AppInfoRepository repository;

    public AppInfoRefreshThread(AppInfoRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        AppInfoStore loader = repository.appInfoLoader;
        ArrayList<AppInfoBean> list = loader.queryInstalledApps();
        loader.fillAppDetails(list);
        loader.fillAppState(list);
        // appList is replaced only by a non-null result, and only then does the icon thread start,
        // so a failed query keeps the previous list.
        if (list != null) {
            repository.appList = list;
            new AppInfoCacheThread2(repository).start();
        }
    }
}
