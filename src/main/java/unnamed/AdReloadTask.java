/*
 * Starts the group's first loader when run, and skips a group that has no loaders or was destroyed
 * before the runnable ran.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 分组开始加载：让分组当前的广告源发起请求
 */
public final class AdReloadTask implements Runnable {
    public final AdLoaderGroup group;

    public AdReloadTask(AdLoaderGroup group) {
        this.group = group;
    }

    @Override
    public void run() {
        AdLoader loader = group.firstLoader;
        if (loader != null && !group.isDestroyed) {
            loader.load();
        }
    }
}
