package unnamed;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.router.app.IAppService;

import java.util.HashMap;

public class AppServiceProvider {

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


    public IAppService getAppService() {
        String path = "/app/provider/AppService";
        IProvider provider = null;
        if (!TextUtils.isEmpty(path)) {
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
