/*
 * Cache-only AdLoadStrategy: successful cacheable loaders are reported and handed to the group's
 * cache operation, canLoad always answers false and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 加载到缓存时的自动策略瀑布流：和 AdLoadStrategy 一样按策略表加载，加载成功的广告源都放进缓存，本层不展示。
 */
public class AutoPreloadStrategy extends AdLoadStrategy {

    public AutoPreloadStrategy(AdRequestConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }

    @Override
    public void onLoaderSuccess(AdLoader loader) {
        // Loaders that cannot be cached, or that finish after destroy, skip this step but still
        // reach the base handler below.
        if (!isDestroyed && loader.isSupportCache()) {
            reportLoaded(groupName, loader);
            worker.dispatchCacheOperate(groupName);
        }
        super.onLoaderSuccess(loader);
    }

    @Override
    public boolean canLoad() {
        return false;
    }

    @Override
    public void showAd(Activity context, int position) {
        // a cache layer shows nothing
    }
}
