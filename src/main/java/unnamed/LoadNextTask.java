/*
 * Holds a group and one of its loaders so that the group's failure handling for that loader can be
 * run later, from any thread or handler.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告源没有结果：交给所在分组处理（加载下一个或宣告失败）
 */
public final class LoadNextTask implements Runnable {
    public final AdLoaderStratifyGroup group;
    public final AdLoader loader;

    public LoadNextTask(AdLoaderStratifyGroup group, AdLoader loader) {
        this.group = group;
        this.loader = loader;
    }

    @Override
    public void run() {
        group.onLoaderFail(loader);
    }
}
