/*
 * Runs an ad waterfall for one position: each item holds a loader and a group index, and loadRange
 * hands the unstarted loaders in an index range to a per-source pool and starts them on the UI
 * thread with a channel timeout. Every success, failure or timeout removes the loader from its
 * pool once and posts a message to a main-looper handler. While nothing has been picked, the
 * handler asks for more work through startLoad. startLoad queues a StartLoadTask on a worker
 * thread the first time it is called, and later calls only set retryRequested. tryDispatch picks
 * the winning item, sets stopped and detaches loaders that were never called, after which finish
 * messages lead to checkChain and loadNext. computeDropRange works out the next index range from
 * the items' state, and release chooses between fetching a strategy config, calling startLoading
 * directly or running AdLoadTask2.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractWaterfallLoader extends AdRequestBase {

    public final PositionConfigBean positionConfig;
    /**
     * Set by startLoad on its first call so that only one StartLoadTask is queued; no shown code
     * clears it again.
     */
    public final AtomicBoolean started;
    /**
     * Set once a winner is picked in tryDispatch or by stop(); after that tryDispatch returns true
     * at once and finish messages go to the chain check instead of loading another range.
     */
    public final AtomicBoolean stopped;
    /**
     * Raised when startLoad is called after loading has already started, so that a repeated
     * request is recorded instead of queuing a second task.
     */
    public final AtomicBoolean retryRequested = new AtomicBoolean(false);
    /**
     * Field initializers run after super(config), so positionId here is the value the superclass
     * constructor left.
     */
    public final String tag = StringDecoder.decode("")
            + positionId;
    /**
     * Holds the per-source loader pools that getLoaderPool creates lazily.
     */
    public final LoaderCache loaderCache;

    /**
     * Bound to the main looper, so every waterfall message below is handled on the main thread.
     */
    public final Handler handler;

    /**
     * Passed to the worker by release when no bid results exist; release replaces it with a
     * placeholder while a strategy config is being fetched.
     */
    public BidResults.AutoStrategyResult result;

    /**
     * Walked in order by tryDispatch, computeDropRange and loadRange, which all rely on items of
     * one group being next to each other; set to null by destroy.
     */
    public List<WaterfallItem> items;
    /**
     * Source session ids that removeFromPool has already handled; lets a loader that times out and
     * later fails post only one finish message.
     */
    public final Set<String> seenSessions;

    public boolean initialized;

    public AbstractWaterfallLoader(AdRequestConfig config, PositionConfigBean bean) {
        super(config);
        this.positionConfig = bean;
        this.started = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.seenSessions = new HashSet<>();
        // Message 1 begins the waterfall, 2 reports a finished loader, 3 asks for the next range
        // and 4 marks a channel timeout; 2 and 4 are posted by removeFromPool and loadRange.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                int what = msg.what;
                // 1: begin the waterfall
                if (what == 1) {
                    // The loader list is cleared first so a restart does not keep loaders from an
                    // earlier run.
                    loaderList.clear();
                    // With no items there is nothing to run as a waterfall, so startLoading takes
                    // over; otherwise startLoad gets a null fail id and -1, which skips its retry
                    // logging.
                    if (isEmpty()) {
                        StringDecoder.decode("");
                        startLoading();
                    } else {
                        logBuffer.append(StringDecoder.decode(""));
                        startLoad(null, -1);
                        loadState.head = firstLoader;
                    }
                    return;
                }

                // 2: a loader finished; arg1 == 2 means it succeeded
                if (what == 2) {
                    // removeFromPool puts 2 in arg1 for a success and 1 for a failure, and the
                    // loader's ecpmIndex in arg2.
                    boolean hasLoadedSuccess = msg.arg1 == 2;
                    // Only a success passes its ecpmIndex on; a failure or timeout passes -1.
                    int index = hasLoadedSuccess ? msg.arg2 : -1;
                    String loaderPositionId = (String) msg.obj;

                    // Once stopped, no further range is started; if checkChain allows it, loadNext
                    // continues with the chain as it stands.
                    if (stopped.get()) {
                        new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(loaderPositionId)
                                .append(StringDecoder.decode(""))
                                .append(StringDecoder.decode(hasLoadedSuccess ? "" : ""))
                                .toString();
                        String currentRequestId = requestId;
                        String currentTraceId = traceId;
                        StringDecoder.decode("");
                        if (checkChain()) {
                            StringDecoder.decode("");
                            loadNext();
                        }
                        return;
                    }

                    // The request is re-posted as message 3, so the next range starts in a later
                    // turn of the main looper rather than inside this one.
                    obtainMessage(3, index, 0, loaderPositionId)
                            .sendToTarget();
                    return;
                }

                // 3: load the next range of the waterfall
                if (what == 3) {
                    String failPositionId = msg.obj == null ? null : (String) msg.obj;
                    int index = msg.arg1;
                    // A destroyed request ignores queued range requests.
                    if (!isDestroyed) {
                        startLoad(failPositionId, index);
                    }
                    return;
                }

                // 4: a loader ran past its channel timeout
                if (what == 4) {
                    // The object is the loader that loadRange scheduled with its channel timeout
                    // delay.
                    AdLoader loader = (AdLoader) msg.obj;
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    // The loader is marked as timed out before its removal, so isParentProcessed
                    // treats it as done and computeDropRange no longer counts it as an anchor.
                    loader.onChannelTimeout();
                    // Removal posts message 2 as a failure; tryDispatch can then pick a winner
                    // among the loaders that are left, and tryLoad runs afterwards.
                    removeFromPool(loader, false);
                    tryDispatch(loader);
                    StringDecoder.decode("");
                    tryLoad();
                }
            }
        };
        this.loaderCache = new LoaderCache();
    }

    // Uses the third-party eCPM when set, otherwise the revealed eCPM.
    public static double effectiveEcpm(PositionConfigBean.PositionConfigItem item) {
        // Example: a third-party eCPM of 12.5 gives 12.5, while a null or 0.0 value falls back to
        // the revealed eCPM.
        double ecpm;
        if (item.getThirdEcpm() == null) {
            ecpm = 0.0;
        } else {
            ecpm = item.getThirdEcpm();
        }
        return ecpm == 0.0 ? item.getRevealEcpm() : ecpm;
    }

    /**
     * Takes the loader out of its source pool and reports the result through message 2, at most
     * once for each source session id.
     */
    public void removeFromPool(AdLoader loader, boolean success) {
        if (seenSessions.contains(loader.getSourceSessionId())) {
            return;
        }
        seenSessions.add(loader.getSourceSessionId());
        BaseLoaderPool pool = (BaseLoaderPool) getLoaderPool(loader);
        // The write lock keeps the removal from interleaving with loadRange adding loaders to the
        // same pool.
        pool.lock.writeLock().lock();
        try {
            // If removal by the pool's own equality fails, the first pooled loader with the same
            // session id and position id is removed in its place.
            if (!pool.loaders.remove(loader)) {
                Iterator<AdLoader> iterator = pool.loaders.iterator();
                while (iterator.hasNext()) {
                    AdLoader pooled = iterator.next();
                    if (pooled.getSessionId().equals(loader.getSessionId())
                            && pooled.getPositionId().equals(loader.getPositionId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        } finally {
            pool.lock.writeLock().unlock();
        }
        // Posted after the lock is released; the handler decides between loading the next range
        // and checking the chain.
        handler.obtainMessage(2, success ? 2 : 1, loader.ecpmIndex, loader.getPositionId()).sendToTarget();
    }

    @Override
    public void onLoaderFail(AdLoader loader) {
        // Cancels this loader's pending timeout message, which is matched by the loader object, so
        // a late timeout cannot report it again.
        handler.removeMessages(4, loader);

        // tryDispatch runs before the failure is passed on and the loader is removed, so a winner
        // that is already known is marked first.
        tryDispatch(loader);
        super.onLoaderFail(loader);
        removeFromPool(loader, false);
    }

    @Override
    public boolean isParentProcessed(AdLoader loader) {
        // A timed-out loader counts as processed just like one whose parent has processed it.
        return loader.isParentHasProcess() || loader.isChannelTimeout();
    }

    public void onWaterfallEnd() {
    }

    @Override
    public void onLoaderSuccess(AdLoader loader) {
        // Same order as the failure path: cancel the timeout, check for a winner, pass the success
        // on, then remove the loader from its pool.
        handler.removeMessages(4, loader);
        tryDispatch(loader);
        super.onLoaderSuccess(loader);
        removeFromPool(loader, true);
    }

    public void onReady(boolean isReady) {
    }

    @Override
    public boolean isPrecedingDone(AdLoader loader) {
        // A loader counts as having its preceding loaders done when tryDispatch finds a winner or
        // returns early because there are no items or the loader is stopped.
        return tryDispatch(loader);
    }

    /**
     * Returns true when there is nothing left to decide (no items or already stopped) or when this
     * call picks a winner; returns false while an earlier group still waits for results.
     */
    public final boolean tryDispatch(AdLoader loader) {
        if (loader != null) {
            loader.getPositionId();
        }
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        List<WaterfallItem> items = this.items;
        if (items == null || items.size() == 0 || stopped.get()) {
            if (LogUtils.isLogEnable()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return true;
        }

        // group holds the index of the last item seen, and first turns true at the first item that
        // is unstarted or still loading.
        WaterfallItem target = null;
        boolean first = false;
        int group = 0;

        for (WaterfallItem item : this.items) {
            int index = item.index;
            if (first) {
                if (LogUtils.isLogEnable()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                // Only items of the same group as the pending one are looked at
                if (group != index) {
                    if (LogUtils.isLogEnable()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    break;
                }
            }

            if (item.loaded.get()) {
                AdLoader itemLoader = item.loader;
                if (itemLoader.mHasLoadResult) {
                    // The first succeeded item reached before any pending group wins, even if
                    // failed items come before it.
                    if (itemLoader.loadSucceed) {
                        if (LogUtils.isLogEnable()) {
                            describeLoader(item.loader);
                            StringDecoder.decode("");
                            item.loader.getPositionId();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                        target = item;
                        break;
                    }
                    if (LogUtils.isLogEnable()) {
                        describeLoader(item.loader);
                        StringDecoder.decode("");
                        item.loader.getPositionId();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    // A failed item does not make its group block later items, so the scan
                    // continues with first unchanged.
                    group = index;
                    continue;
                }
                if (LogUtils.isLogEnable()) {
                    StringDecoder.decode("");
                    item.loader.getPositionId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else if (LogUtils.isLogEnable()) {
                StringDecoder.decode("");
                item.loader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            group = index;
            first = true;
        }

        if (target != null) {
            AdLoader finalLoader = target.loader;
            // Setting stopped first makes later tryDispatch calls and finish messages treat the
            // waterfall as decided.
            stopped.set(true);
            StringDecoder.decode("");
            finalLoader.getPositionId();
            StringDecoder.decode("");
            StringDecoder.decode("");
            finalLoader.getEcpm();
            StringDecoder.decode("");

            // Loaders that were never started are taken out of the chain
            AdLoader next;
            // next is read before detaching, so removing a loader from the chain does not break
            // the walk.
            for (AdLoader chainLoader = this.firstLoader; chainLoader != null; chainLoader = next) {
                next = chainLoader.getNextLoader();
                if (!chainLoader.hasCallLoad()) {
                    detachLoader(chainLoader, true);
                    if (LogUtils.isLogEnable()) {
                        StringDecoder.decode("");
                        chainLoader.getPositionId();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            }
        }

        return target != null;
    }

    /**
     * Returns a start and end group index to load next, or null when no item is waiting for a
     * result.
     */
    @WorkerThread
    public int[] computeDropRange() {
        int[] range = new int[2];

        // Index of the first loader that succeeded without timing out
        int anchorIndex = -1;
        // The anchor is the first item whose loader succeeded without a channel timeout; timed-out
        // successes are skipped.
        for (WaterfallItem item : this.items) {
            AdLoader itemLoader = item.loader;
            if (!itemLoader.mHasLoadResult || !itemLoader.loadSucceed || itemLoader.isChannelTimeout()) {
                continue;
            }
            StringDecoder.decode("");
            item.loader.getEcpm();
            StringDecoder.decode("");
            StringDecoder.decode("");
            anchorIndex = item.index;
            break;
        }

        // First item not started or without a result, unless the anchor is passed first
        WaterfallItem pendingItem = null;
        // Picks the first item that is unstarted or has no result; an item that already has a
        // result and lies past the anchor ends the scan without a pick.
        for (WaterfallItem item : this.items) {
            if (!item.loaded.get() || !item.loader.mHasLoadResult) {
                pendingItem = item;
                break;
            }
            if (anchorIndex > 0 && item.index > anchorIndex) {
                StringDecoder.decode("");
                break;
            }
        }

        if (pendingItem == null) {
            if (LogUtils.isLogEnable()) {
                int endIndex;
                if (anchorIndex == -1) {
                    endIndex = this.items.get(this.items.size() - 1).index;
                } else {
                    endIndex = anchorIndex;
                }
                if (anchorIndex > 0) {
                    String message = StringDecoder.decode("") + endIndex
                            + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
            }
            return null;
        }

        // With an anchor, the range runs from the pending item's index to the anchor's index.
        if (anchorIndex > 0) {
            range[0] = pendingItem.index;
            range[1] = anchorIndex;
            return range;
        }

        int start = pendingItem.index;
        GlobalConfigBean globalConfig = AdCacheStore.loadGlobalConfig();
        // Without an anchor, the range covers waterfallDropNum groups past the start, or 3 when no
        // global config is stored. Example: start 4 with 3 gives end 7, which is cut to 5 if the
        // last item's index is 5.
        int offset = (globalConfig != null ? globalConfig.waterfallDropNum : 3) + start;
        int lastIndex = this.items.get(this.items.size() - 1).index;
        int end = Math.min(lastIndex, offset);
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            pendingItem.loader.getPositionId();
            StringDecoder.decode("");
            pendingItem.loader.getEcpm();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        range[0] = start;
        range[1] = end;
        return range;
    }

    @Override
    public void loadNext() {
        // Only logging happens here; it records each chain loader's state and the best loader's
        // ecpmIndex and eCPM before the base class goes on.
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            for (AdLoader head = this.firstLoader; head != null; head = head.getNextLoader()) {
                describeLoader(head);
                StringDecoder.decode("");
                head.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            if (this.bestLoader != null) {
                StringDecoder.decode("");
                this.bestLoader.getPositionId();
                StringDecoder.decode("");
                int ecpmIndex = this.bestLoader.ecpmIndex;
                StringDecoder.decode("");
                this.bestLoader.getEcpm();
                StringDecoder.decode("");
            }

            StringDecoder.decode("");
        }

        super.loadNext();
    }

    public void startLoad(String failPositionId, int index) {
        // The compare-and-set lets only the first caller queue the task; the fail id and index of
        // that call are passed to StartLoadTask.
        if (this.started.compareAndSet(false, true)) {
            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(failPositionId)) {
                if (index > 0) {
                    String message = StringDecoder.decode("") + index
                            + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            ThreadUtils.runInGlobalWorkThread(new StartLoadTask(this, failPositionId, index));
        } else {
            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(failPositionId)) {
                if (index > 0) {
                    String message = StringDecoder.decode("") + index
                            + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            // Later calls do not queue another task and only record that another load was asked
            // for.
            retryRequested.set(true);
        }
    }

    @Override
    public void destroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // Dropping every queued message stops pending timeouts and range requests from
            // reaching a destroyed request.
            handler.removeCallbacksAndMessages(null);
        }
        seenSessions.clear();
        // With items null, isEmpty reports true and tryDispatch returns true at once.
        items = null;
        super.destroy();
    }

    /**
     * Maps a loader's source type to one of four named pools or a default pool. Each pool is built
     * on first use and then reused from loaderCache.
     */
    public LoaderPool getLoaderPool(AdLoader loader) {
        LoaderCache loaderCache = this.loaderCache;
        String loaderSourceType = loader.getSource().getSourceType();
        LoaderPool pool;
        if (StringDecoder.decode("").equals(loaderSourceType)) {
            if (loaderCache.primaryPool == null) {
                loaderCache.primaryPool = new LoaderCache.PrimaryPoolFactory().create(loaderSourceType);
            }
            pool = loaderCache.primaryPool;
        } else if (StringDecoder.decode("").equals(loaderSourceType)) {
            if (loaderCache.secondaryPool == null) {
                loaderCache.secondaryPool = new LoaderCache.SecondaryPoolFactory().create(loaderSourceType);
            }
            pool = loaderCache.secondaryPool;
        } else if (StringDecoder.decode("").equals(loaderSourceType)) {
            if (loaderCache.tertiaryPool == null) {
                loaderCache.tertiaryPool = new LoaderCache.TertiaryPoolFactory().create(loaderSourceType);
            }
            pool = loaderCache.tertiaryPool;
        } else if (StringDecoder.decode("").equals(loaderSourceType)) {
            if (loaderCache.quaternaryPool == null) {
                loaderCache.quaternaryPool = new LoaderCache.QuaternaryPoolFactory().create(loaderSourceType);
            }
            pool = loaderCache.quaternaryPool;
        } else {
            if (loaderCache.defaultPool == null) {
                loaderCache.defaultPool = new LoaderCache.DefaultPoolFactory().create(StringDecoder.decode(""));
            }
            pool = loaderCache.defaultPool;
        }
        return pool;
    }

    /**
     * Starts every unstarted item whose group index lies in start to end inclusive; items that are
     * already loaded are only logged.
     */
    public void loadRange(int start, int end) {
        for (WaterfallItem item : items) {
            int index = item.index;
            if (index >= start && index <= end) {
                if (item.loaded.get()) {
                    if (LogUtils.isLogEnable()) {
                        describeLoader(item.loader);
                        StringDecoder.decode("");
                        item.loader.getPositionId();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    continue;
                }
                LoaderPool pool = getLoaderPool(item.loader);
                AdLoader itemLoader = item.loader;
                BaseLoaderPool basePool = (BaseLoaderPool) pool;
                // The size is read before any lock is taken and compared with maxSize.
                int size = basePool.loaders.size();
                boolean added;
                // The pool refuses new loaders once it is full
                if (size >= basePool.maxSize) {
                    basePool.logDispatch(itemLoader,
                            StringDecoder.decode("") + ((NamedLoaderPool) basePool).poolName
                            + StringDecoder.decode("") + size
                            + StringDecoder.decode("") + basePool.maxSize
                            + StringDecoder.decode("") + itemLoader.getPositionId()
                            + StringDecoder.decode(""));
                    added = false;
                } else {
                    basePool.lock.writeLock().lock();
                    try {
                        basePool.loaders.add(itemLoader);
                    } finally {
                        basePool.lock.writeLock().unlock();
                    }
                    basePool.logDispatch(itemLoader,
                            StringDecoder.decode("") + ((NamedLoaderPool) basePool).poolName
                            + StringDecoder.decode("") + size
                            + StringDecoder.decode("") + basePool.maxSize
                            + StringDecoder.decode("") + itemLoader.getPositionId()
                            + StringDecoder.decode(""));
                    added = true;
                }
                if (added) {
                    // Each accepted loader raises the worker's request count for this session, is
                    // marked loaded, gets a timeout message after channelTimeout milliseconds, and
                    // then has load() called on the UI thread.
                    worker.increaseRequestCount(sessionId);
                    item.loaded.set(true);
                    AdLoader timedLoader = item.loader;
                    Handler handler = this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(4, timedLoader), channelTimeout);
                    ThreadUtils.runInUIThread(itemLoader::load);
                    StringDecoder.decode("");
                    item.loader.getPositionId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    NamedLoaderPool namedPool = (NamedLoaderPool) pool;
                    StringDecoder.decode("");
                    continue;
                }
                StringDecoder.decode("");
                item.loader.getPositionId();
                StringDecoder.decode("");
                StringDecoder.decode("");
                NamedLoaderPool namedPool = (NamedLoaderPool) pool;
                StringDecoder.decode("");
            }
        }
    }

    /**
     * Builds a log label from the loader's flags: an optional timeout prefix plus one of five
     * states (succeeded, failed after its parent processed it, failed, never called, or still
     * loading).
     */
    public final String describeLoader(AdLoader loader) {
        String prefix = loader.isChannelTimeout() ? StringDecoder.decode("") : "";
        String state;
        if (loader.mHasLoadResult) {
            if (loader.loadSucceed) {
                state = StringDecoder.decode("");
            } else if (loader.isParentHasProcess()) {
                state = StringDecoder.decode("");
            } else {
                state = StringDecoder.decode("");
            }
        } else if (!loader.hasCallLoad()) {
            state = StringDecoder.decode("");
        } else {
            state = StringDecoder.decode("");
        }
        return StringHelper.concatPair(prefix, state);
    }

    @Override
    public void release() {
        StringDecoder.decode("");
        // Clearing the seen sessions and queued messages first lets the released request report
        // each loader again from a clean start.
        seenSessions.clear();

        handler.removeCallbacksAndMessages(null);
        boolean waitingForConfig = false;
        // A strategy config is considered only when there is no cached state, sourceType is 1 and
        // the cache is not skipped.
        if (!hasCachedState() && sourceType == 1 && !skipCache) {
            StringDecoder.decode("");
            AutoConfigCallback autoConfigCallback = new AutoConfigCallback(this);

            AdStrategyConfig config = AdCacheStore.loadUserData();
            if (config == null) {
                int limit = RequestLimiter.limit;
                RequestLimiter limiter = RequestLimiter.Holder.INSTANCE;
                // Fetch the strategy only when no other request is running
                if (limiter.runningCount == 0) {
                    ResultForwarder resultForwarder = new ResultForwarder(this, autoConfigCallback);
                    CallbackWrapper countCallback = new CallbackWrapper<>(resultForwarder);
                    DelayedResultCallback callback = new DelayedResultCallback<>(countCallback, 60, Boolean.FALSE);
                    // The timeout task is attached to the callback before it is queued with the
                    // limiter.
                    callback.timeoutTask = new TargetRemovalTask(callback);
                    limiter.enqueue(callback);
                    waitingForConfig = true;
                } else {
                    autoConfigCallback.onResult(config != null);
                }
            } else {
                autoConfigCallback.onResult(config != null);
            }
        }

        // While the config is being fetched, a placeholder result with the position id and zero
        // prices is stored and loading does not go on here.
        if (waitingForConfig) {
            String placeholderId = this.positionId;
            String placeholderSource = StringDecoder.decode("");
            BidResults.AutoStrategyResult placeholder = new BidResults.AutoStrategyResult();
            placeholder.extraInfo = placeholderId;
            placeholder.extraPrice = 0.0;
            placeholder.strategyId = placeholderSource;
            placeholder.adPlatform = placeholderSource;
            placeholder.bidPrice = 0.0;
            result = placeholder;
            return;
        }

        // Counts as empty when the map is null, has no entries or holds only null values.
        boolean emptyResult = true;
        Map<String, BidResults.AutoStrategyResult> resultMap = this.resultMap;
        if (resultMap != null && resultMap.size() != 0) {
            boolean hasResult = false;
            for (BidResults.AutoStrategyResult result1 : this.resultMap.values()) {
                if (result1 != null) {
                    hasResult = true;
                    break;
                }
            }
            emptyResult = !hasResult;
        }

        if (emptyResult) {
            StringDecoder.decode("");
            AdWorker worker = this.worker;
            if (worker != null) {
                // The current result, which may still be null, is handed to the worker before
                // startLoading runs.
                worker.applyBidResult(sessionId, result);
            }

            startLoading();
            return;
        }

        // With at least one bid result, the next step runs on a worker thread instead.
        ThreadUtils.runInGlobalWorkThread(new AdLoadTask2(this));
    }

    public void stop() {
        // Only raises the flag; loaders that are already running are left alone, but their finish
        // messages now go to the chain check.
        stopped.set(true);
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || items == null || items.size() == 0;
    }

    /**
     * A higher ecpmIndex wins. When the two are equal, the loader later in items wins: with items
     * [X, Y], isHigherPriority(Y, X) gives positions 2 and 1 and returns true. A loader missing
     * from items counts as position 0.
     */
    public boolean isHigherPriority(AdLoader loader, AdLoader target) {
        int loaderEcpmIndex = loader.ecpmIndex;
        int targetEcpmIndex = target.ecpmIndex;
        if (loaderEcpmIndex == targetEcpmIndex) {
            // Same eCPM rank: the later one in the waterfall wins
            int index = 0;
            int a = 0;
            int b = 0;
            for (WaterfallItem item : items) {
                index++;
                AdLoader itemLoader = item.loader;
                if (itemLoader == loader) {
                    a = index;
                } else if (itemLoader == target) {
                    b = index;
                }
                if (a > 0 && b > 0) {
                    break;
                }
            }
            return a > b;
        }
        return loaderEcpmIndex > targetEcpmIndex;
    }

    /**
     * @noinspection rawtypes
     */
    public static final class EcpmComparator implements Comparator {
        EcpmComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            WaterfallItem item1 = (WaterfallItem) o1;
            WaterfallItem item2 = (WaterfallItem) o2;
            double ecpm1 = AbstractWaterfallLoader.effectiveEcpm(item1
                    .configItem);
            double ecpm2 = AbstractWaterfallLoader.effectiveEcpm(item2
                    .configItem);
            if (item1 == item2) {
                return 0;
            } else {
                // Sorts by effective eCPM, highest first: an item at 5.0 compared with one at 3.0
                // gives -1.
                return ecpm1 > ecpm2 ? -1 : 1;
            }
        }

    }

    /**
     * One waterfall entry. index is its group number, shared by entries in the same group;
     * configItem supplies the eCPM used for sorting; loaded turns true once loadRange has put the
     * loader into a pool and scheduled its timeout.
     */
    public static final class WaterfallItem {
        public AdStrategyConfig.AutoStrategyDetail sourceConfig;
        public BidResults.AutoStrategyResult priceInfo;
        public AdLoader loader;
        public int index;
        public PositionConfigBean.PositionConfigItem configItem;
        public final AtomicBoolean loaded = new AtomicBoolean(false);

        public WaterfallItem() {
        }
    }

}
