/*
 * Fills the shared icon cache in the background for every app in the owner's list, loading an icon
 * only when its package name is not yet a key in the cache.
 */
package unnamed;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 缓存应用信息的线程
 */
public class AppInfoCacheThread extends Thread {
    public final AppInfoRepository owner;

    public AppInfoCacheThread(AppInfoRepository owner) {
        this.owner = owner;
    }

    public void run() {
        if (this.owner.appInfoList != null) {
            // Iterating over a copy means changes to the owner's list during the run do not
            // disturb this loop.
            Iterator iterator = (new ArrayList(this.owner.appInfoList)).iterator();

            while(iterator.hasNext()) {
                AppInfoBean appInfoBean = (AppInfoBean)iterator.next();

                // A failure for one app is swallowed, so the remaining apps are still cached.
                try {
                    String packageName = appInfoBean.getPackageName();
                    if (!AppInfoRepository.iconCache.containsKey(packageName)) {
                        AppInfoRepository.iconCache.put(appInfoBean.getPackageName(), CommonUtils.getAppIcon(this.owner.context, appInfoBean.getPackageName()));
                    }
                } catch (Exception e) {
                }
            }
        }

    }
}
