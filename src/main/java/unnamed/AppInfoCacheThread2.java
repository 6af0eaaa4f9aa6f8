/*
 * Background thread that fills AppInfoRepository's shared static icon cache. For each listed
 * package not yet cached, it loads an icon through the repository's context.
 */
package unnamed;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AppInfoCacheThread2 extends Thread {

    public final AppInfoRepository loader;

    public AppInfoCacheThread2(AppInfoRepository loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.appList != null) {
            // Iterates a snapshot, so later changes to the shared list cannot disturb this loop.
            List<AppInfoBean> aCopy = new ArrayList<AppInfoBean>(loader.appList);

            for (AppInfoBean appInfo : aCopy) {
                try {
                    if (!AppInfoRepository.iconCache.containsKey(appInfo.getPackageName())) {
                        AppInfoRepository.iconCache.put(appInfo.getPackageName(),
                            CommonUtils.getAppIcon(loader.context, appInfo.getPackageName()));
                    }
                } catch (Exception e) {
                    // skip apps whose icon cannot be loaded
                }
            }
        }
    }
}
