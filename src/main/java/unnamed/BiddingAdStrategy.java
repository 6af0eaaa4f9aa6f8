/*
 * Cache-only variant of NormalAdStrategy: a successful, cacheable loader is reported and sent to
 * the group's cache operation, and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 加载到缓存时的竞价层：和 NormalAdStrategy 一样同时加载竞价源后比价，填充的竞价源都放进缓存，本层不展示。
 */
public class BiddingAdStrategy extends NormalAdStrategy {

    public BiddingAdStrategy(AdRequestConfig config) {
        super(config);
    }

    @Override
    public void onLoaderSuccess(AdLoader loader) {
        if (!isDestroyed && loader.isSupportCache()) {
            reportLoaded(groupName, loader);
            worker.dispatchCacheOperate(groupName);
        }
        // The base success handling runs for every loader, including ones skipped above.
        super.onLoaderSuccess(loader);
    }

    @Override
    public void showAd(Activity activity, int strategy) {
        // a cache layer shows nothing
    }
}
