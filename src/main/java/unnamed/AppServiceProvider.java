/*
 * Lazily created singleton that hands out the app's IAppService, found through ARouter and cached
 * by route path. getInstance uses double-checked locking. getAppService looks the route up once
 * and keeps the result in providerCache. getConfig and isCustomerServiceEnabled both go through
 * this same instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.router.app.IAppService;

import java.util.HashMap;

public class AppServiceProvider {

    /**
     * Volatile so that the double-checked read in getInstance cannot see a half-built instance
     * published by another thread.
     */
    public volatile static AppServiceProvider instance;

    public static AppServiceProvider getInstance() {
        if (instance == null) {
            synchronized (AppServiceProvider.class) {
                if (instance == null) {
                    instance = new AppServiceProvider();
                }
            }
        }
        return instance;
    }

    public HashMap<String, IProvider> providerCache = new HashMap<>();


    /** Where the current page was opened from (4: the battery widget). */
    public int launchSource;

    /** The settings the function pages read: kept on this provider. */
    public AppServiceProvider getConfig() {
        // Config reads go through the singleton itself, so they share its state, such as
        // launchSource.
        return this;
    }

    /** The customer-service entry is a member feature, as on the WeChat clean page. */
    public boolean isCustomerServiceEnabled() {
        return getAppService().isVip();
    }

    public void setLaunchSource(int launchSource) {
        this.launchSource = launchSource;
    }

    public IAppService getAppService() {
        String path = "/app/provider/AppService";
        IProvider provider = null;
        if (!TextUtils.isEmpty(path)) {
            // A cached entry is returned even if it is null, so a lookup whose navigation returned
            // null is never retried.
            if (providerCache.containsKey(path)) {
                provider = providerCache.get(path);
            } else {
                try {
                    provider = (IProvider) ARouter.getInstance().build(path).navigation();
                    providerCache.put(path, provider);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return (IAppService) provider;
    }

}
