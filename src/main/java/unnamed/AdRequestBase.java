/*
 * release calls startLoading, which starts every loader in the layer. Each loader's result comes
 * back through onLoaderSuccess or onLoaderFail, and both call settle. settle either posts
 * AdLoadedNotifier for the winner or, once every loader has failed, calls loadNext, which releases
 * the next layer or posts AdFailureNotifier. fetchLoader walks the same chain of layers, top to
 * bottom.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 瀑布流中的一层（同一优先级的广告源）：本层广告源同时加载，按配置顺序取第一个成功的，
 * 其余成功的放进缓存；本层全部失败后交给下一层，最后一层也失败时通知加载失败。
 */
public abstract class AdRequestBase extends AdLoaderStratifyGroup {

    public SafeObservable observable;

    /** 本层选中的广告源 */
    public AdLoader bestLoader;

    /** 单个广告源的加载超时（毫秒） */
    public final long channelTimeout;

    /** 自动策略已选过 */
    public boolean autoConfigLoaded;

    public boolean skipCache;

    /** 瀑布流开始加载时链表的头 */
    public final LoadState loadState = new LoadState();

    public static class LoadState {
        public AdLoader head;
    }

    public AdRequestBase(AdRequestConfig config) {
        super(config);
        // Read once, at construction, from the global source config for this layer's priority, so
        // later config changes do not reach a layer that already exists.
        channelTimeout = GlobalConfigManager.Holder.INSTANCE.getSourceConfig(priority).timeout;
    }

    public boolean hasCachedState() {
        return autoConfigLoaded;
    }

    /**
     * 等到的自动策略配置已处理：接着加载本层
     */
    public void onAuditResultHandled() {
        ThreadUtils.runInUIThread(this::release);
    }

    public void addLoader(AdLoader loader) {
        appendLoader(loader);
    }

    public void setNext(AdRequestBase next) {
        setNextGroup(next);
    }

    /**
     * 本层的广告源同时开始加载
     */
    @Override
    public void release() {
        startLoading();
    }

    public void startLoading() {
        if (isDestroyed) {
            return;
        }
        isLoading = true;
        // A layer with no loaders passes straight to the next layer.
        if (firstLoader == null) {
            loadNext();
            return;
        }
        AdLoader next;
        for (AdLoader loader = firstLoader; loader != null; loader = next) {
            // The next link is read before load() runs, so a loader that changes its own link
            // during load does not change which loader starts next.
            next = loader.getNextLoader();
            worker.increaseRequestCount(sessionId);
            loader.load();
        }
    }

    /**
     * 本层没有广告填充：加载下一层，没有下一层时通知失败
     */
    @Override
    public void loadNext() {
        isLoading = false;
        if (nextGroup != null) {
            nextGroup.release();
        } else {
            ThreadUtils.runInUIThread(new AdFailureNotifier(this));
        }
    }

    @Override
    public void onLoaderSuccess(AdLoader loader) {
        if (isDestroyed) {
            return;
        }
        // Once the layer is filled, any later success only goes to the cache.
        if (isFilled) {
            keepLoaded(loader);
            return;
        }
        settle();
    }

    @Override
    public void onLoaderFail(AdLoader loader) {
        if (isDestroyed) {
            return;
        }
        loader.markParentHasProcess();
        if (!isFilled) {
            settle();
        }
    }

    /**
     * 排在前面的广告源都失败后，第一个加载成功的广告源填充本层；本层全部失败时交给下一层
     */
    public void settle() {
        AdLoader winner = null;
        for (AdLoader loader = firstLoader; loader != null; loader = loader.getNextLoader()) {
            if (winner == null) {
                // A success wins only when every loader ahead of it is done. With A and B in
                // config order and B back first, B waits. If A then fails, B wins; if A succeeds,
                // A wins and B is cached.
                if (loader.mHasLoadResult && loader.loadSucceed && !loader.isTimeOut && isPrecedingDone(loader)) {
                    winner = loader;
                }
            } else if (loader.mHasLoadResult && loader.loadSucceed && !loader.isTimeOut) {
                keepLoaded(loader);
            }
        }
        if (winner != null) {
            bestLoader = winner;
            isFilled = true;
            isLoading = false;
            ThreadUtils.runInUIThread(new AdLoadedNotifier(this, winner));
        } else if (allFailed()) {
            loadNext();
        }
    }

    /**
     * 没有被选中的成功广告源放进缓存
     */
    public void keepLoaded(AdLoader loader) {
        // Skips loaders that are already cached and the one that fills the layer, so each loader
        // is reported and cached only once.
        if (loaderList.contains(loader) || loader == firstLoader.getSucceedLoader()) {
            return;
        }
        loaderList.add(loader);
        reportLoaded(groupName, loader);
        worker.dispatchCacheOperate(groupName);
    }

    /**
     * 本层已填充的广告源；本层没有时取下一层的
     */
    @Override
    public AdLoader fetchLoader(boolean canLoadNext) {
        // A layer that is not filled asks the next layer, recursing down the chain. canLoadNext is
        // only passed along, never read here.
        AdLoader loader = isFilled && firstLoader != null ? firstLoader.getSucceedLoader() : null;
        if (loader == null && nextGroup != null) {
            return nextGroup.fetchLoader(canLoadNext);
        }
        return loader;
    }
}
