/*
 * Holds a group and one of its loaders so that the group's success handling for that loader can
 * run later.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告源加载成功：通知所在分组
 */
public final class ParentLoadedTask implements Runnable {
    public final AdLoaderStratifyGroup group;
    public final AdLoader loader;

    public ParentLoadedTask(AdLoaderStratifyGroup group, AdLoader loader) {
        this.group = group;
        this.loader = loader;
    }

    @Override
    public void run() {
        group.onLoaderSuccess(loader);
    }
}
