/*
 * Represents one tier of an ad-loading strategy. The tier keeps its loaders as a doubly linked
 * chain from firstLoader to lastLoader, built from each loader's pre and next links, and points to
 * a following tier of the same class through nextGroup. Subclasses decide how loading proceeds
 * through the abstract hooks. This base class maintains the chain, checks it for cycles before
 * loading starts, hands bid-strategy results down the tier chain and picks cached loaders from up
 * to four pools by eCPM. Each loader records its owning group, so removal is always routed to that
 * owner, and most chain edits append a trace to logBuffer, which the cycle report uploads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代表策略里的一层
 */
public abstract class AdLoaderStratifyGroup {

    /**
     * Taken from the request config; groupName is its cacheKey, traceId is built from its logTag,
     * and all pool lookups use its position identifiers.
     */
    public final AdWorker worker;

    public boolean isLoading;

    /**
     * 是否填充过
     */
    public boolean isFilled;

    /**
     * 是否已经销毁
     */
    public boolean isDestroyed;

    /**
     * 保存最早的startloader的引用，为了遍历链表
     */
    public AdLoader firstLoader;
    /**
     * 尾巴
     */
    public AdLoader lastLoader;
    /**
     * 竞价结果，key到策略结果的对应关系表
     */
    public Map<String, BidResults.AutoStrategyResult> resultMap;
    /**
     * 下一层级
     */
    public AdLoaderStratifyGroup nextGroup;

    public String traceId;

    public String groupKey;

    /**
     * 广告位id
     */
    public final String positionId;

    /**
     * Holds params.adPlatform. The local named configId inside selectCandidates is a different
     * value: it holds positionId.
     */
    public final String configId;

    /**
     * Equal to worker.cacheKey; tryReplaceLoader uses it as the key when it hands a displaced
     * loader back to the cache through reportLoaded.
     */
    public final String groupName;
    /**
     * 是否是竞价
     */
    public boolean isBidding;

    public List<AdLoader> loaderList;
    public final AdWorkerParams workerParams;
    public final Context context;
    public String sessionId;
    /**
     * Holds params.adIndex; sourceType, not this field, receives params.priority.
     */
    public final int priority;
    public final int sourceType;

    /**
     * Copied from params.requestKey at construction.
     */
    public AdRequestConfig.RequestKey statusCallback;

    public long createTime;

    @Nullable
    public IAdListener2 listener;

    /**
     * Read once, when the group is built, from the global strategy switch, so a later change to
     * that switch does not reach an existing group.
     */
    public boolean isEnabled;

    /**
     * Holds params.sceneTag; dispatchResults uses it as the strategy id for each lookup and for
     * the fallback result.
     */
    @Nullable
    public final String requestId;

    public boolean isCanceled;

    /** 每层等待最优广告的时长 */
    public long stratifyBestWaiting;

    /**
     * Copies the request config into final fields. Several fields take params with different
     * names: sessionId from reportInfo, positionId from sourceName, configId from adPlatform and
     * requestId from sceneTag. The group starts with an empty chain and no next tier.
     */
    public AdLoaderStratifyGroup(AdRequestConfig params) {
        worker = params.worker;

        this.sessionId = params.reportInfo;
        this.sourceType = params.priority;
        this.positionId = params.sourceName;
        this.configId = params.adPlatform;
        this.groupName = worker.cacheKey;
        this.listener = params.listener;
        this.workerParams = params.workerParams;
        this.context = params.context;
        priority = params.adIndex;
        statusCallback = params.requestKey;
        isBidding = false;
        traceId = StringHelper.appendToString(new StringBuilder(), worker.logTag, "");
        loaderList = new ArrayList<>();
        isEnabled = GlobalConfigManager.Holder.INSTANCE.isStrategyEnabled();
        // Must exist before any chain edit, because attach, detach, prepend and append all write
        // to this buffer.
        logBuffer = new StringBuffer();
        this.requestId = params.sceneTag;
    }

    /**
     * 检查链表，发现环时断开并上报
     *
     * @return
     */
    public boolean checkChain() {
        // Walks the chain from the head and remembers each visited loader, so a loader seen twice
        // means the links form a cycle. Returns false as soon as a loader's parent is not yet
        // processed. Returns true when the walk ends, including after a cycle has been found and
        // cut.
        AdLoader loader = firstLoader;
        final HashSet<AdLoader> set = new HashSet<>();
        while (loader != null) {
            if (isParentProcessed(loader)) {
                if (!set.contains(loader)) {
                    set.add(loader);
                    loader = loader.getNextLoader();
                } else {
                    // On a revisit, records the positions from the head up to the repeated loader.
                    // For A→B→C→B, the revisit is at B, and the inner walk records A, then B, then
                    // stops.
                    logBuffer.append(StringDecryptor.decrypt(""));
                    AdLoader loader1 = firstLoader;
                    while (loader1 != null) {
                        logBuffer.append(loader1.getPositionId()).append(StringDecryptor.decrypt(""));
                        if (loader1 != loader) {
                            loader1 = loader1.getNextLoader();
                        } else {
                            loader1 = null;
                        }
                    }
                    logBuffer.append(StringDecryptor.decrypt(""));
                    //断开环
                    AdLoader preLoader = loader.getPreLoader();
                    // Cuts the cycle by clearing the next link of whatever loader the repeated
                    // loader's pre link points to.
                    if (preLoader != null) {
                        preLoader.setNextLoader(null);
                    }
                    String loopInfo = logBuffer.toString();
                    JSONObject object = new JSONObject();
                    // A JSONException only skips the upload; the cycle is still cut and the walk
                    // still ends.
                    try {
                        object.put(StringDecryptor.decrypt(""), 1);
                        object.put(StringDecryptor.decrypt(""), loopInfo);
                        String eventKey = StringDecryptor.decrypt("");
                        StatisticsReporter.InstanceHolder.instance.uploadEvent(eventKey, object);
                    } catch (JSONException e) {
                    }
                    // Setting the cursor to null ends the outer walk, so the method returns true
                    // after the cut.
                    loader = null;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Delegates to the loader; checkChain treats a false result here as "not ready" and stops
     * without error.
     */
    public boolean isParentProcessed(AdLoader group) {
        return group.isParentHasProcess();
    }

    /**
     * 以该loader作为链表的唯一节点
     */
    public void attachLoader(AdLoader group) {
        // Makes the loader the only node of this chain. The old chain of this group is not
        // unlinked here; only the head and tail references are replaced.
        logBuffer.append(StringDecryptor.decrypt(""));
        firstLoader = group;
        lastLoader = group;
        AdLoaderStratifyGroup loader = group.getParentAdLoaderStratifyGroup();
        // If the loader already belongs to a group, it is detached first, which also disconnects
        // it. When that group is this one, removeLoader may have moved firstLoader to the loader's
        // successor, so head and tail are set again afterwards.
        if(loader != null) {
            logBuffer.append(StringDecryptor.decrypt(""));
            detachLoader(group, true);
            firstLoader = group;
            lastLoader = group;
        }
        group.setParentAdLoaderStratifyGroup(this);
    }

    /**
     * Only the owning group edits its own links; any other group forwards the call to the owner.
     * With breakOn set, the loader is also disconnected after unlinking, even when it was not
     * found in the chain.
     */
    public final void removeLoader(AdLoader group, boolean breakOn) {
        AdLoaderStratifyGroup loader = group.getParentAdLoaderStratifyGroup();
        if (loader == this) { //判断是否自身的group
            AdLoader l = firstLoader;
            // When the loader is not the head, the walk either finds it or ends at null. If the
            // walk comes back to the head, l is cleared so that the head is not unlinked by
            // mistake.
            if (group != l) {
                while (l != null && l != group) {
                    l = l.getNextLoader();
                }
                if (l == firstLoader) {
                    l = null;
                }
            }
            if (l != null) {
                // The head case is tested first, so a one-node chain takes this branch and
                // firstLoader becomes the loader's next link, which is null.
                if(l == firstLoader) {//如果是头部节点
                    firstLoader = l.getNextLoader();
                } else if(l == lastLoader) { //如果是尾部节点
                    lastLoader = l.getPreLoader();
                    if(l.getPreLoader() != null){
                        l.getPreLoader().setNextLoader(null);
                    }
                } else { //中间的节点
                    if (l.getPreLoader() != null) {
                        l.getPreLoader().setNextLoader(l.getNextLoader());
                    }
                    if (l.getNextLoader() != null) {
                        l.getNextLoader().setPreLoader(l.getPreLoader());
                    }
                }
                // The removed loader leaves with no links in either direction, so a later append
                // or prepend can place it again.
                l.setPreLoader(null);
                l.setNextLoader(null);
            }
            if(breakOn) {
                group.disconnect();
            }
        } else { // 否则交给所属的group处理
            if (loader != null) {
                loader.removeLoader(group, breakOn);
            } else {
                // A loader with no owner but with links is only logged; none of its links are
                // changed.
                if (group.getPreLoader() != null || group.getNextLoader() != null) {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    logBuffer.append(StringDecryptor.decrypt(""));
                }
            }
        }
    }

    /**
     * Decides whether every loader ahead of me has finished without a usable success. It returns
     * false if an earlier loader has no result yet, or if one succeeded without timing out. It
     * returns true on reaching me, the end of the chain, or a loader with a higher weightL than
     * me. For example, with A at weight 1 that failed, then B at weight 3, and me at weight 2, the
     * walk stops at B and returns true. Expects a non-empty chain.
     */
    public boolean isPrecedingDone(AdLoader me) {
        AdLoader loader = firstLoader;
        while (loader != me) {
            if (!loader.mHasLoadResult) {
                return false;
            }
            if (loader.loadSucceed && !loader.isTimeOut) {
                return false;
            }
            loader = loader.getNextLoader();
            if (loader == null || loader.getWeightL() > me.getWeightL()) {
                return true;
            }
        }
        return true;
    }

    /**
     * 根据返回结果 决策广告 以及 通知下一层
     *
     * @param map
     */
    public void dispatchResults(Map<String, Double> map, AdLoaderStratifyGroup list) {
        // Turns a map of ad unit id to price into strategy results, reports the chosen result to
        // the worker and copies the results to every tier from list along nextGroup. The caller's
        // map is changed: an average-price entry is added to it.
        AdLoaderStratifyGroup group = list;
        String ecpmAdunitId = StringDecryptor.decrypt("");
        double ecpm;
        HashMap<String, BidResults.AutoStrategyResult> resultMap;
        BidResults.AutoStrategyResult pp;
        // First pass: negative prices are skipped. Among the rest it counts entries, sums them and
        // keeps the highest price with its id. For {a:2.0, b:4.0, c:-1.0} this gives count 2, max
        // 4.0 at b and total 6.0.
        if (map.size() > 0) {
            resultMap = new HashMap<>();
            int count = 0;
            double totalPrice = 0.0;
            ecpm = 0.0;
            for (Map.Entry<String, Double> m : map.entrySet()) {
                double price = m.getValue().doubleValue();
                String adunitId = m.getKey();
                if (price < 0.0) {
                    continue;
                }
                count ++;
                if (ecpm < price) {
                    ecpmAdunitId = adunitId;
                    ecpm = price;
                }
                totalPrice += price;
            }
            // The totalPrice check keeps the average at 0.0 when no price is positive, so a map of
            // only negative prices never divides 0 by 0. The example above gives 3.0.
            double avgPrice = totalPrice > 0.0 ? totalPrice / count : 0.0;
            map.put(StringDecryptor.decrypt(""), avgPrice);
            pp = null;
            // Second pass covers every entry, including the average entry just added, so that
            // entry also gets a strategy lookup.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                final String buckerId = entry.getKey();
                if (StringDecryptor.decrypt("").equals(buckerId)) {
                    StringDecryptor.decrypt("");
                }

                BidResults.AutoStrategyResult selectResult;

                // With no target tier, every entry maps to null and no strategy fetch is
                // triggered.
                if (list != null) {
                    double price = entry.getValue().doubleValue();
                    boolean isMaxEcpm;
                    // A negative price is looked up at the highest valid price instead, and marked
                    // so the id of the best unit is attached to its result.
                    if(price < 0.0) {
                        isMaxEcpm = true;
                        price = ecpm;
                    } else {
                        isMaxEcpm = false;
                    }
                    StringHelper.logFour("", "", "", "");
                    selectResult = BidResults.selectStrategy(requestId, price, buckerId);
                    // pp holds the first non-null result, but the entry of the highest-price id
                    // overwrites it, even with null, after which a later entry may fill it again.
                    if(pp == null || buckerId.equals(ecpmAdunitId)) {
                        pp = selectResult;
                    }
                    if(selectResult == null) {
                        StringHelper.logFour("", "", "", "");

                        //触发拉取策略
                        GlobalConfigManager config = GlobalConfigManager.Holder.INSTANCE;
                        String listPositionId = list.positionId;
                        // Locks on the global config so that concurrent dispatches cannot both
                        // request the strategy. The target position's id is added to sourceIds
                        // before the request, so each position triggers at most one fetch, and a
                        // fetch already running or a failed network check skips the request.
                        synchronized (config) {
                            if (!StringDecryptor.decrypt("").equals(listPositionId)) {
                                Set<String> sourceIds = GlobalConfigManager.sourceIds;
                                if (!sourceIds.contains(listPositionId) && !config.strategyLoading.get()) {
                                    //判断网络是否正常
                                    if (!Machine.isNetworkOK(AdSdkManager.getApplication2())) {
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                    } else {
                                        //没有加载过的才需要拉取
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                        sourceIds.add(listPositionId);
                                        config.requestAutoStrategy();
                                    }
                                }
                            }
                        }
                    } else {
                        // A found result records the highest valid price, plus that unit's id when
                        // the lookup used a substituted price.
                        selectResult.extraPrice = ecpm;
                        if (isMaxEcpm) {
                            selectResult.extraInfo = ecpmAdunitId;
                        }
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        String info = StringDecryptor.decrypt("") + selectResult.bidPrice
                                + StringDecryptor.decrypt("") + selectResult.strategyTable.getBidPriceLow()
                                + StringDecryptor.decrypt("") + selectResult.strategyTable.getBidPriceHigh()
                                + StringDecryptor.decrypt("") + selectResult.strategyTable;
                    }
                } else {
                    selectResult = null;
                }
                resultMap.put(buckerId, selectResult);
            }
        } else {
            // An empty map leaves resultMap null and ecpmAdunitId at its initial value, so the
            // fallback below reports a bid price of 0.0.
            ecpm = 0.0;
            resultMap = null;
            pp = null;
        }
        this.resultMap = resultMap;
        // When no strategy matched, a plain result is built from the highest valid price, so the
        // worker and the tiers always receive a non-null result.
        if(pp == null) {
            pp = new BidResults.AutoStrategyResult();
            pp.strategyId = requestId;
            pp.extraPrice = ecpm;
            pp.extraInfo = ecpmAdunitId;
            pp.adPlatform = ecpmAdunitId;
            pp.bidPrice = ecpm;
        }
        if(worker != null) {
            //更新最新的竞价结果
            worker.applyBidResult(sessionId, pp);
        }
        // Walks from list, not from this group, down nextGroup. Each tier receives the same map,
        // and waterfall tiers also receive the chosen result.
        while (group != null) {
            group.resultMap = resultMap;
            if(group instanceof AbstractWaterfallLoader) {
                ((AbstractWaterfallLoader) group).result = pp;
            }
            group = group.nextGroup;
        }

    }

    public StringBuffer logBuffer;

    /**
     * Logs the loader's position and weight, then removes it through its owning group.
     */
    public void detachLoader(AdLoader group, boolean breakOn) {
        logBuffer.append(StringDecryptor.decrypt("")).append(group.getPositionId()).append(StringDecryptor.decrypt(""))
                .append(group.getWeightL()).append(StringDecryptor.decrypt(""));
        removeLoader(group, breakOn);
    }

    /**
     * Marks this tier and every later tier as destroyed and drops their listeners; the loaders in
     * the chains are not destroyed here.
     */
    public void destroy() {
        isDestroyed = true;
        listener = null;
        if (nextGroup != null) {
            nextGroup.destroy();
        }
    }

    /**
     * @param key
     * @param loader
     */
    public void reportLoaded(String key, AdLoader loader) {
        // Stores the loader in the worker's cache under the given key; tryReplaceLoader calls this
        // with groupName for the loader it displaces.
        worker.getOrCreateCacheOperate().putLoader(key, loader);
    }


    /**
     * Returns true only when every loader in the chain has a result and none succeeded. A pending
     * or successful loader makes it false, and an empty chain gives true. Unlike isPrecedingDone,
     * a success that timed out still counts as not failed.
     */
    public boolean allFailed() {
        AdLoader loader = firstLoader;
        while (loader != null) {
            if (loader.mHasLoadResult) {
                if (loader.loadSucceed) {
                    return false;
                }
            } else {
                return false;
            }
            loader = loader.getNextLoader();
        }
        return true;
    }

    public abstract boolean canLoad();

    /**
     * tryLoad calls this after checkChain passes, and only on the last tier.
     */
    public abstract void loadNext();

    public abstract void onLoaderSuccess(AdLoader loader);

    public abstract void onLoaderFail(AdLoader loader);

    /**
     * 释放当前的層级
     */
    public abstract void release();

    /**
     * Returns null here.
     */
    public LoaderHelper createHelper() {
        return null;
    }

    /**
     * 从各缓存池中选出比msgLoader更优的loader
     *
     * @return
     */
    public AdLoader selectCacheLoader(AdLoader msgLoader, boolean remove) {
        // Picks the highest-eCPM loader from up to four pools and returns it only if it should
        // replace msgLoader; otherwise returns null. A null msgLoader compares as price -1.0, so
        // any real candidate priced above that wins.
        String groupId = positionId;
        AdWorker worker = this.worker;
        double price = msgLoader != null ? msgLoader.getEcpm() : -1.0;
        PositionConfigBean config = AdCacheStore.loadPositionConfig(groupId);
        String sceneId = worker.getEffectiveAdPosId();
        String adPos = worker.getAdPositionTypeText();
        String poolName = worker.getAdPositionTypeKey();
        String scene = worker.getAdPositionTypeId();
        boolean allowed = AdPositionLoader.InstanceHolder.INSTANCE.isAllowed(groupId, config);
        AdLoader result = null;
        AdLoader defaultLoader;
        // Position pool, used only when the position is allowed. Every pool query here passes
        // msgLoader, sets cacheEmpty and autoPush, and sets loading to the remove flag.
        if (allowed) {
            StringDecryptor.decrypt("");
            AdPoolCache poolManager = (AdConfigService) AdPoolCache.STRATEGIES.poolStrategy;
            String key = StringHelper.concatPrefix("", new StringBuilder(), adPos);
            AdLoadParams query = new AdLoadParams(null);
            query.sceneId = key;
            query.vAdPosId = null;
            query.adPosId = null;
            query.loader = msgLoader;
            query.cacheEmpty = true;
            query.autoPush = true;
            query.loading = remove;
            defaultLoader = poolManager.takeLoader(query);
            if(defaultLoader != null) {
                StringHelper.logPositionAndEcpm("", defaultLoader, "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            defaultLoader = null;
        }
        //频控
        AdLoader preLoader;
        // Shared pool, queried only when frequency control is on. It is the only query here keyed
        // by the worker's vAdPosId and this group's positionId.
        if (GlobalConfigManager.isFrequencyControlEnabled()) {
            StringDecryptor.decrypt("");
            CachePool sortStrategy = AdPoolCache.STRATEGIES.sortStrategy;
            String vAdPosId = worker.vAdPosId;
            AdPoolCache pool = (SharePool) sortStrategy;
            String key = StringHelper.concatPrefix("", new StringBuilder(), poolName);
            AdLoadParams query = new AdLoadParams(null);
            query.sceneId = key;
            query.vAdPosId = vAdPosId;
            query.adPosId = groupId;
            query.loader = msgLoader;
            query.cacheEmpty = true;
            query.autoPush = true;
            query.loading = remove;
            preLoader = pool.takeLoader(query);
            if(preLoader != null) {
                StringHelper.logPositionAndEcpm("", preLoader, "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            preLoader = null;
        }
        AdLoader cacheBackupLoader;
        // Eviction cache, used only when the position config exists and enables caching; it is
        // queried with the unprefixed effective position id.
        if (config != null && config.isEnableCache()) {
            StringDecryptor.decrypt("");
            cacheBackupLoader = ((AdLoaderCacheManager) AdPoolCache.STRATEGIES.evictStrategy).loadAdWithOptions(sceneId, msgLoader, remove, true);
            if(cacheBackupLoader != null) {
                StringHelper.logPositionAndEcpm("", cacheBackupLoader, "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            cacheBackupLoader = null;
        }

        AdLoader bottomLoader;
        // Bottom pool, used only when the bottom-pool manager allows this position.
        if (BottomAdPoolManager.INSTANCE.isSourceAllowed(groupId, config)) {
            StringDecryptor.decrypt("");
            AdPoolCache poolManager = (BottomAdPoolCache) AdPoolCache.STRATEGIES.matchStrategy;
            String key = StringHelper.concatPrefix("", new StringBuilder(), scene);
            AdLoadParams query = new AdLoadParams(null);
            query.sceneId = key;
            query.vAdPosId = null;
            query.adPosId = null;
            query.loader = msgLoader;
            query.cacheEmpty = true;
            query.autoPush = true;
            query.loading = remove;
            bottomLoader = poolManager.takeLoader(query);
            if(bottomLoader != null) {
                StringHelper.logPositionAndEcpm("", bottomLoader, "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            bottomLoader = null;
        }

        //取各池中ecpm最高的
        AdLoader cacheLoader = AdLoaderFactory.maxEcpm(cacheBackupLoader, AdLoaderFactory.maxEcpm(defaultLoader, AdLoaderFactory.maxEcpm(bottomLoader, preLoader)));
        if (cacheLoader != null) {
            // Getting msgLoader itself back means nothing cached beats it, so the result stays
            // null.
            if(cacheLoader == msgLoader) {
                StringDecryptor.decrypt("");
            } else {
                //拿出来与当前loader进行比较
                final double ecpm = cacheLoader.getEcpm();
                StringDecryptor.decrypt("");
                cacheLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                cacheLoader.getPositionId();
                StringDecryptor.decrypt("");

                // When removing while msgLoader's cache is still valid, the price comparison is
                // skipped and the candidate is taken as is.
                if(remove && msgLoader != null && AdLoaderCache.isCacheValid(msgLoader)) {
                    StringDecryptor.decrypt("");
                } else {
                    // A cheaper candidate keeps msgLoader, and the method returns null.
                    if(ecpm < price) {
                        StringHelper.logThree("", "", "");
                        return result;
                    }
                    // An equal price is broken by rank: msgLoader stays if its rank is at least
                    // the candidate's. For prices 5.0 and 5.0 with ranks 2 for msgLoader and 3 for
                    // the candidate, 2 >= 3 fails, so the candidate is returned.
                    if(ecpm == price) {
                        int rankwrapper = AdLoaderFactory.getRank(cacheLoader);
                        if (AdLoaderFactory.getRank(msgLoader) >= rankwrapper) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            cacheLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            msgLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            return result;
                        }
                    }
                }
                // Only a returned candidate has its quote count raised.
                cacheLoader.addCacheQuoteCount();
                result = cacheLoader;
            }
        }
        return result;
    }

    /**
     * 尝试用缓存池中的loader替换当前loader
     * 返回true则已替换
     *
     * @return
     */
    public boolean tryReplaceLoader(AdLoader msgLoader) {
        // Tries to swap in a loader from the shared pool, or from the bottom pool, and returns
        // true only when a loader was attached as the sole node of this chain.
        AdWorker worker = this.worker;
        if (worker == null) {
            return false;
        }

        // Replacement happens only when the worker's auto strategy is on.
        if (!worker.isAutoStrategyEnabled()) {
            StringDecryptor.decrypt("");
            return false;
        }

        CachePool sortStrategy = AdPoolCache.STRATEGIES.sortStrategy;
        String poolName = this.worker.getAdPositionTypeKey();
        String adPosId = this.worker.adPosId;
        String vAdPosId = this.worker.vAdPosId;
        // find does not remove the loader; it only looks. A candidate aimed at this same worker is
        // refused, so a loader is never replaced by its own worker's entry.
        AdLoader cacheLoader = ((SharePool) sortStrategy).find(poolName, adPosId, vAdPosId, false);
        if(cacheLoader != null) {
            if(cacheLoader.getTargetWorker() == this.worker) {
                StringDecryptor.decrypt("");
                return false;
            }
            StringDecryptor.decrypt("");
            // With no current loader, the polled loader becomes the whole chain and the tier
            // counts as filled.
            if(msgLoader == null) {
                poolName = this.worker.getAdPositionTypeKey();
                adPosId = this.worker.adPosId;
                vAdPosId = this.worker.vAdPosId;
                AdLoader preLoader = ((SharePool) sortStrategy).poll(poolName, adPosId, vAdPosId);
                if(preLoader != null) {
                    StringDecryptor.decrypt("");
                    logBuffer.append(StringDecryptor.decrypt(""));
                    attachLoader(preLoader);
                    isFilled = true;
                    return true;
                }
            } else if(msgLoader.getEcpm() < cacheLoader.getEcpm()) {
                StringDecryptor.decrypt("");
                poolName = this.worker.getAdPositionTypeKey();
                adPosId = this.worker.adPosId;
                vAdPosId = this.worker.vAdPosId;
                AdLoader preLoader = ((SharePool) sortStrategy).poll(poolName, adPosId, vAdPosId);
                if(preLoader != null) {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    // The displaced loader is disconnected and put back in the cache under
                    // groupName before the new one is attached. In this branch isFilled is left as
                    // it was.
                    detachLoader(msgLoader, true);
                    reportLoaded(groupName, msgLoader);
                    if(msgLoader.getTargetWorker() != null) {
                        // Copies the displaced loader's request and eCPM ids into the statistics
                        // bean of its target worker's request state; this is skipped when that
                        // bean is null.
                        AdStateRecord requestState = msgLoader.getTargetWorker().getRequestState(msgLoader.getSessionId());
                        StatisticsAdBean original = msgLoader.getStatisticsAdBean();
                        StatisticsAdBean copy = requestState.adBean;
                        if (copy != null) {
                            copy.setCsjRequestId(original.getCsjRequestId());
                            copy.setPlacementRequestId(original.getPlacementRequestId());
                            copy.setSourceId(original.getSourceId());
                            copy.setPlacementId(original.getPlacementId());
                            copy.setAdEcpm(original.getAdEcpm());
                            copy.setAdEcpmReveal(original.getTrueEcpm());
                            copy.setOpenShare(original.isOpenShare());
                        }
                    }
                    logBuffer.append(StringDecryptor.decrypt(""));
                    attachLoader(preLoader);
                    return true;
                }
            }
        } else {
            StringDecryptor.decrypt("");

            //缓存池中没获取到，尝试去底部缓存池中获取
            BottomAdPoolManager mgr = BottomAdPoolManager.INSTANCE;
            String groupId = this.worker.adPosId;
            PositionConfigBean config = AdCacheStore.loadPositionConfig(groupId);
            boolean canBottom = mgr.isSourceAllowed(groupId, config);
            // The bottom pool is tried only when there is no current loader and the position
            // allows it. This query, unlike the others, sets cacheEmpty to false and loading to
            // true.
            if(msgLoader == null && canBottom) {
                StringDecryptor.decrypt("");
                CacheOperateExtension matchStrategy = AdPoolCache.STRATEGIES.matchStrategy;
                String scene = this.worker.getAdPositionTypeId();
                AdPoolCache manager = (BottomAdPoolCache) matchStrategy;
                final String sceneId = StringHelper.concatPrefix("", new StringBuilder(), scene);
                AdLoadParams query = new AdLoadParams(null);
                query.sceneId = sceneId;
                query.vAdPosId = null;
                query.adPosId = null;
                query.loader = null;
                query.cacheEmpty = false;
                query.autoPush = true;
                query.loading = true;
                AdLoader bottomLoader = manager.takeLoader(query);
                if(bottomLoader != null) {
                    StringDecryptor.decrypt("");
                    bottomLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    bottomLoader.getEcpmByProperty();
                    logBuffer.append(StringDecryptor.decrypt(""));
                    attachLoader(bottomLoader);
                    isFilled = true;
                    return true;
                }
            } else if(!canBottom) {
                StringDecryptor.decrypt("");
                String adPositionId = this.worker.adPosId;
                StringDecryptor.decrypt("");
            }

        }
        return false;
    }

    public abstract AdLoader fetchLoader(boolean flag);

    /**
     * Returns -1 for an empty chain, else the number of steps from the head to the loader. A
     * loader not in the chain yields the chain length: for A, B, C, indexOf(C) is 2 and indexOf(X)
     * is 3.
     */
    public int indexOf(AdLoader loader) {
        AdLoader l = firstLoader;
        if(l == null) {
            return -1;
        }
        int start = 0;
        while (l != null && l != loader) {
            l = l.getNextLoader();
            start++;
        }
        return start;
    }

    /**
     * 清空链表，needDestroy时销毁头节点
     *
     * @param needDestroy
     */
    public void clearLoaders(boolean needDestroy) {
        // Only the head is destroyed, and only firstLoader is reset; lastLoader and the loaders'
        // links are left untouched.
        AdLoader loader = firstLoader;
        if(loader == null) {
            return;
        }
        if(needDestroy) {
            loader.destroy();
        }
        firstLoader = null;
    }

    /**
     * 从各缓存池中选出候选loader，[0]为比msgLoader更优的，[1]为次优的
     *
     * @return
     */
    public AdLoader[] selectCandidates(AdLoader msgLoader, boolean remove) {
        // Same pool rules as selectCacheLoader, but each pool returns several loaders, and the
        // method returns a pair: [0] is a loader that should replace msgLoader or null, and [1] is
        // the runner-up. msgLoader must be non-null here, since its eCPM is read first.
        String configId = positionId;
        AdWorker worker = this.worker;
        double price = msgLoader.getEcpm();
        PositionConfigBean config = AdCacheStore.loadPositionConfig(configId);
        String sceneId = worker.getEffectiveAdPosId();
        String adPos = worker.getAdPositionTypeText();
        String poolName = worker.getAdPositionTypeKey();
        String scene = worker.getAdPositionTypeId();
        AdLoader[] result = new AdLoader[2];
        AdLoader[] defaultLoaders;
        if (AdPositionLoader.InstanceHolder.INSTANCE.isAllowed(configId, config)) {
            StringDecryptor.decrypt("");
            AdPoolCache poolManager = (AdConfigService) AdPoolCache.STRATEGIES.poolStrategy;
            String key = StringHelper.concatPrefix("", new StringBuilder(), adPos);
            AdLoadParams query = new AdLoadParams(null);
            query.sceneId = key;
            query.vAdPosId = null;
            query.adPosId = null;
            query.loader = msgLoader;
            query.cacheEmpty = true;
            query.autoPush = true;
            query.loading = remove;
            defaultLoaders = poolManager.takeLoaders(query);
            if(defaultLoaders[0] != null) {
                StringHelper.logPositionAndEcpm("", defaultLoaders[0], "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            defaultLoaders = null;
        }
        //频控
        AdLoader[] preLoaders;
        if (GlobalConfigManager.isFrequencyControlEnabled()) {
            StringDecryptor.decrypt("");
            CachePool sortStrategy = AdPoolCache.STRATEGIES.sortStrategy;
            String vAdPosId = worker.vAdPosId;
            AdPoolCache pool = (SharePool) sortStrategy;
            String key = StringHelper.concatPrefix("", new StringBuilder(), poolName);
            AdLoadParams query = new AdLoadParams(null);
            query.sceneId = key;
            query.vAdPosId = vAdPosId;
            query.adPosId = configId;
            query.loader = msgLoader;
            query.cacheEmpty = true;
            query.autoPush = true;
            query.loading = remove;
            preLoaders = pool.takeLoaders(query);
            if(preLoaders[0] != null) {
                StringHelper.logPositionAndEcpm("", preLoaders[0], "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            preLoaders = null;
        }
        AdLoader[] cacheBackupLoaders;
        if (config != null && config.isEnableCache()) {
            StringDecryptor.decrypt("");
            AdPoolCache evictPool = (AdLoaderCacheManager) AdPoolCache.STRATEGIES.evictStrategy;
            AdLoadParams query = new AdLoadParams(null);
            query.sceneId = sceneId;
            query.vAdPosId = null;
            query.adPosId = null;
            query.loader = msgLoader;
            query.cacheEmpty = true;
            query.autoPush = true;
            query.loading = remove;
            cacheBackupLoaders = evictPool.takeLoaders(query);
            if(cacheBackupLoaders[0] != null) {
                StringHelper.logPositionAndEcpm("", cacheBackupLoaders[0], "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            cacheBackupLoaders = null;
        }

        AdLoader[] bottomLoaders;
        if (BottomAdPoolManager.INSTANCE.isSourceAllowed(configId, config)) {
            StringDecryptor.decrypt("");
            AdPoolCache poolManager = (BottomAdPoolCache) AdPoolCache.STRATEGIES.matchStrategy;
            String key = StringHelper.concatPrefix("", new StringBuilder(), scene);
            AdLoadParams query = new AdLoadParams(null);
            query.sceneId = key;
            query.vAdPosId = null;
            query.adPosId = null;
            query.loader = msgLoader;
            query.cacheEmpty = true;
            query.autoPush = true;
            query.loading = remove;
            bottomLoaders = poolManager.takeLoaders(query);
            if(bottomLoaders[0] != null) {
                StringHelper.logPositionAndEcpm("", bottomLoaders[0], "");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            bottomLoaders = null;
        }

        // The TreeSet orders candidates by EcpmComparableLoader and keeps only one of any entries
        // that compare equal; first() is taken as the best candidate before msgLoader is added.
        TreeSet<EcpmComparableLoader> _set = new TreeSet<>();
        AdLoaderFactory.addLoaders(_set, cacheBackupLoaders);
        AdLoaderFactory.addLoaders(_set, defaultLoaders);
        AdLoaderFactory.addLoaders(_set, bottomLoaders);
        AdLoaderFactory.addLoaders(_set, preLoaders);
        EcpmComparableLoader max = _set.isEmpty() ? null : _set.first();
        AdLoader cacheLoader = max != null ? max.loader : null;
        // Adding msgLoader after choosing the best means higher(max) can return msgLoader itself
        // as the runner-up.
        AdLoaderFactory.addLoader(_set, msgLoader);
        //找排在最优之后的数据
        EcpmComparableLoader cacheloaderWrapper = (max != null && !_set.isEmpty()) ? _set.higher(max) : null;
        AdLoader localCacheLoader = (cacheloaderWrapper != null) ? cacheloaderWrapper.loader : null;
        result[0] = null;
        // The runner-up fills [1] by default, so it is returned even when no replacement is
        // chosen.
        result[1] = localCacheLoader;
        if (cacheLoader != null) {
            if (cacheLoader == msgLoader) {
                StringDecryptor.decrypt("");
            } else {
                //拿出来与当前loader进行比较
                final double ecpm = cacheLoader.getEcpm();
                StringDecryptor.decrypt("");
                cacheLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                cacheLoader.getPositionId();
                StringDecryptor.decrypt("");

                if(remove && AdLoaderCache.isCacheValid(msgLoader)) {
                    StringDecryptor.decrypt("");

                } else {
                    // When the best candidate is cheaper than msgLoader, [0] stays null and [1]
                    // takes that candidate instead of the runner-up.
                    if(ecpm < price) {
                        StringHelper.logThree("", "", "");
                        result[1] = cacheLoader;

                        return result;

                    }
                    // The same rank tie-break as selectCacheLoader applies; a kept msgLoader
                    // leaves [0] null and [1] as the runner-up.
                    if(ecpm == price) {
                        int rankwrapper = AdLoaderFactory.getRank(cacheLoader);
                        if (AdLoaderFactory.getRank(msgLoader) >= rankwrapper) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            cacheLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            msgLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            return result;
                        }
                    }
                }
                cacheLoader.addCacheQuoteCount();
                result[0] = cacheLoader;
            }
        }

        return result;
    }

    /**
     * 添加到首部
     * @param loader
     */
    public void prependLoader(AdLoader loader) {
        // Moves the loader to the head. It is a no-op when the loader is already the head.
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt(""))
                .append(loader.getWeightL()).append(StringDecryptor.decrypt(""));
        if(loader == firstLoader) { //就是本节点
            return;
        }
        logBuffer.append(StringDecryptor.decrypt(""));
        //先从原来的链表中去掉
        detachLoader(loader, false);

        if(firstLoader != null) {
            firstLoader.setPreLoader(loader);
            loader.setNextLoader(firstLoader);
            // An old head with no next was the only node, so it becomes the tail; otherwise
            // lastLoader keeps its value.
            if(firstLoader.getNextLoader() == null) {
                lastLoader = firstLoader;
            }
        } else {
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            lastLoader = loader;
        }
        //插入成功
        firstLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        // After this, the loader is the head, so the stored index is 0.
        loader.setCurrentIndex(indexOf(loader));
    }

    /**
     * 链表为空且没有下一层级时，检查链表后开始加载
     */
    public void tryLoad() {
        // Only the last tier, the one with no nextGroup, starts loading, and only when checkChain
        // finds every loader's parent processed.
        if (nextGroup == null && checkChain()) {
            StringDecryptor.decrypt("");
            loadNext();
        }
    }

    /**
     * 添加到尾部
     * @param loader
     */
    public void appendLoader(AdLoader loader) {
        // Links the loader after lastLoader, which must be set whenever the chain is non-empty. It
        // does not detach the loader from any earlier chain, unlike prependLoader.
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt(""))
                .append(loader.getWeightL()).append(StringDecryptor.decrypt(""));
        if (firstLoader == null) {
            firstLoader = loader;
        } else {
            lastLoader.setNextLoader(loader);
            loader.setPreLoader(lastLoader);
        }
        lastLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        // indexOf walks from the head, so each append costs time in proportion to the chain
        // length.
        loader.setCurrentIndex(indexOf(loader));
    }

    public boolean isEmpty() {
        return firstLoader == null;
    }

    public AdLoader requestLoader() {
        // Asks the subclass for a loader with the flag set to true.
        return fetchLoader(true);
    }

    /**
     * Requires the next tier to have exactly the same runtime class, so a subclass instance is
     * rejected with IllegalArgumentException; a null argument throws NullPointerException from
     * getClass.
     */
    public void setNextGroup(AdLoaderStratifyGroup next) {
        Class<? extends AdLoaderStratifyGroup> clz1 = next.getClass();
        Class<? extends AdLoaderStratifyGroup> clz2 = this.getClass();
        if(clz1 != clz2) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        this.nextGroup = next;
    }

    /**
     * @param isDefault
     * @return
     */
    public AdLoader selectLoader(boolean isDefault) {
        // Looks across the pools without removing anything.
        return selectBestLoader(isDefault,false);
    }

    public void countLoad(AdLoader cargo) {
        // Raises the retry count of this group's session in the worker's request state; the loader
        // argument is not read.
        worker.getRequestState(sessionId).retryCount++;
    }

    /**
     * 从各缓存池中取出ecpm最优的loader
     * @param isDefault
     * @param remove
     * @return
     */
    public AdLoader selectBestLoader(boolean isDefault, boolean remove) {
        // Gathers at most one loader from each pool and returns the first after sorting with
        // LoaderComparator. The position pool is asked only when isDefault is set, and the bottom
        // pool only when allowed for worker.adPosId. Unlike selectCacheLoader, the
        // frequency-control and cache-enable checks are not applied here. The remove flag is
        // passed to the finds and as autoPush to the take queries.
        AdWorker worker = this.worker;
        String sceneId = worker.getEffectiveAdPosId();
        String adPos = worker.getAdPositionTypeText();
        String poolName = worker.getAdPositionTypeKey();
        String scene = worker.getAdPositionTypeId();
        ArrayList<AdLoader> listeners = new ArrayList<>();
        if (isDefault) {
            listeners.add(((AdConfigService) AdPoolCache.STRATEGIES.poolStrategy).find(adPos, remove));
        }
        CachePool cachingPool = AdPoolCache.STRATEGIES.sortStrategy;
        String adPosId = worker.adPosId;
        String vAdPosId = worker.vAdPosId;
        listeners.add(((SharePool) cachingPool).find(poolName, adPosId, vAdPosId, remove));

        //加载缓存池中的数据
        AdPoolCache evictPool = (AdLoaderCacheManager) AdPoolCache.STRATEGIES.evictStrategy;
        AdLoadParams query = new AdLoadParams(null);
        query.sceneId = sceneId;
        query.vAdPosId = null;
        query.adPosId = null;
        query.loader = null;
        query.cacheEmpty = true;
        query.autoPush = remove;
        query.loading = false;
        listeners.add(evictPool.takeLoader(query));

        //加入PositionConfig 判断，从底部池中取数据
        PositionConfigBean config = AdCacheStore.loadPositionConfig(worker.adPosId);
        if (BottomAdPoolManager.INSTANCE.isSourceAllowed(worker.adPosId, config)) {
            AdPoolCache matchPool = (BottomAdPoolCache) AdPoolCache.STRATEGIES.matchStrategy;
            String key = StringHelper.concatPrefix("", new StringBuilder(), scene);
            AdLoadParams bottomQuery = new AdLoadParams(null);
            bottomQuery.sceneId = key;
            bottomQuery.vAdPosId = null;
            bottomQuery.adPosId = null;
            bottomQuery.loader = null;
            bottomQuery.cacheEmpty = true;
            bottomQuery.autoPush = remove;
            bottomQuery.loading = false;
            listeners.add(matchPool.takeLoader(bottomQuery));
        }
        // The list may hold null entries from pools with nothing cached, and it always has at
        // least two entries, so get(0) never goes out of range.
        Collections.sort(listeners, new LoaderComparator());
        return listeners.get(0);
    }

    /**
     * 展示广告
     */
    public abstract void showAd(Activity activity, int strategy);
}
