/*
 * Lazily created singleton that looks up ARouter providers by route path and stores each
 * successful lookup in a map, so repeat calls for a path reuse the stored provider.
 * getAccountService is a fixed-path shortcut over the same lookup.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.router.account.IAccountService;

import java.util.HashMap;

/**
 * 跨组件路由通讯仓库
 */
@Deprecated
public class ProviderRouter {

    /**
     * volatile, combined with the second check inside the lock, lets other threads see the fully
     * built instance.
     */
    public static volatile ProviderRouter instance;

    public static ProviderRouter getInstance() {
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }
        return instance;
    }

    public HashMap<String, IProvider> providers = new HashMap<>();

    /**
     * 获取服务全局单例
     */
    @SuppressWarnings("unchecked")
    public <T extends IProvider> T getProvider(String path) {

        //检查服务路由有效性
        if (TextUtils.isEmpty(path)) {
            // A null or empty path returns null without touching ARouter.
            return null;
        }

        //通过缓存拿服务
        if (providers.containsKey(path)) {
            // containsKey is used rather than a null check, so any stored value is returned
            // without navigating again.
            return (T) providers.get(path);
        }

        //初始化服务
        IProvider provider = null;
        try {
            provider = (IProvider) ARouter.getInstance().build(path).navigation();
            providers.put(path, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) provider;
    }

    /**
     * 获取账号管理组件的 API 服务
     * @return {@link IAccountService}
     */
    public IAccountService getAccountService() {
        return getProvider("/account/provider/AccountServiceImp");
    }


}
