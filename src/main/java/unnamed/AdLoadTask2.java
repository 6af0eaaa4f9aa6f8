/*
 * Builds and starts the ad waterfall for one AbstractWaterfallLoader. A config item is kept only
 * if its platform, or a fallback key, has an auto-strategy result with a detail range containing
 * the item's eCPM, and only if the eCPM reaches any positive extra-price floor. Kept items are
 * sorted by EcpmComparator and given dense rank indexes. AdLoaderFactory then turns them into
 * AdLoaders, which are registered on the waterfall loader in that order. The created items and
 * their count are published on the loader and its request state, and message 1 goes to its handler
 * unless the loader was destroyed.
 */
package unnamed;

import android.widget.Toast;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the waterfall of ad loaders from the position's ad config.
 */
public final class AdLoadTask2 implements Runnable {
    /**
     * The loader whose config, strategy results and request data run() reads, and whose items,
     * loaders and handler it updates.
     */
    public final AbstractWaterfallLoader waterfallLoader;

    public AdLoadTask2(AbstractWaterfallLoader abstractWaterfallLoader) {
        this.waterfallLoader = abstractWaterfallLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractWaterfallLoader abstractWaterfallLoader = this.waterfallLoader;
        // Fails fast with NullPointerException if the task was built with a null loader.
        Objects.requireNonNull(abstractWaterfallLoader);
        StringDecoder.decode("");
        ArrayList<AbstractWaterfallLoader.WaterfallItem> arrayList = new ArrayList();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = abstractWaterfallLoader.positionConfig.getAdConfig();
        // With null or empty config the list stays empty, so items becomes an empty list,
        // loadedCount becomes 0, and message 1 is still sent.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfig) {
                double ecpm = AbstractWaterfallLoader.effectiveEcpm(positionConfigItem);
                String adPlatform = positionConfigItem.getAdPlatform();
                // A platform with no entry in resultMap uses one shared fallback key from
                // StringDecoder; if that key is also absent, strategyResult is null and the item
                // is skipped.
                if (!abstractWaterfallLoader.resultMap.containsKey(adPlatform)) {
                    adPlatform = StringDecoder.decode("");
                }
                BidResults.AutoStrategyResult strategyResult = abstractWaterfallLoader.resultMap.get(adPlatform);
                AdStrategyConfig.AutoStrategyDetail matchedDetail = null;
                if (strategyResult != null) {
                    String defaultPlatform = BidResults.defaultPlatform;
                    AdStrategyConfig.AdStrategyHolder adStrategyHolder = strategyResult.strategyTable;
                    if (!(adStrategyHolder == null || adStrategyHolder.getAutoStrategyDetails() == null)) {
                        // A negative eCPM never matches any detail, so such items are dropped.
                        if (ecpm >= 0.0d) {
                            // bidPrice shifts every detail's gap bounds, e.g. bidPrice 10 with
                            // gaps 0 and 5 tests eCPM against the range 10 to 15.
                            double d = strategyResult.bidPrice;
                            Iterator<AdStrategyConfig.AutoStrategyDetail> it = strategyResult.strategyTable.getAutoStrategyDetails().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                AdStrategyConfig.AutoStrategyDetail next = it.next();
                                // The first detail whose shifted range contains the eCPM wins, so
                                // the order of getAutoStrategyDetails decides ties between
                                // overlapping ranges.
                                if (BidResults.inRange(ecpm, next.getEcpmGapLow() + d, next.getEcpmGapHigh() + d)) {
                                    matchedDetail = next;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (matchedDetail != null) {
                    double minEcpm = strategyResult.extraPrice;
                    // extraPrice acts as a floor only when positive: extraPrice 8 rejects eCPM 5,
                    // while extraPrice 0 applies no floor.
                    if (!(minEcpm > 0.0d && ecpm < minEcpm)) {
                        AbstractWaterfallLoader.WaterfallItem waterfallItem = new AbstractWaterfallLoader.WaterfallItem();
                        waterfallItem.priceInfo = strategyResult;
                        waterfallItem.configItem = positionConfigItem;
                        waterfallItem.sourceConfig = matchedDetail;
                        arrayList.add(waterfallItem);
                        if (LogUtils.isLogEnable()) {
                            StringDecoder.decode("");
                            positionConfigItem.getAdId();
                            StringDecoder.decode("");
                            positionConfigItem.getAdPlatform();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            matchedDetail.getEcpmGapLow();
                            StringDecoder.decode("");
                            matchedDetail.getEcpmGapHigh();
                            StringDecoder.decode("");
                        }
                    } else {
                        // Matched a range but fell below the extra-price floor; the item is only
                        // logged, not added.
                        StringDecoder.decode("");
                        positionConfigItem.getAdId();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else if (strategyResult == null) {
                    if (LogUtils.isLogEnable()) {
                        StringDecoder.decode("");
                        positionConfigItem.getAdId();
                        StringDecoder.decode("");
                        positionConfigItem.getAdPlatform();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        positionConfigItem.getAdPlatform();
                        StringDecoder.decode("");
                    }
                } else if (LogUtils.isLogEnable()) {
                    StringDecoder.decode("");
                    positionConfigItem.getAdId();
                    StringDecoder.decode("");
                    positionConfigItem.getAdPlatform();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        // Ranking below assumes EcpmComparator places items with equal eCPM next to each other.
        Collections.sort(arrayList, new AbstractWaterfallLoader.EcpmComparator());
        String primeId = null;
        // Kept items always have eCPM of at least 0, so the first item never equals this sentinel
        // and always gets index 1.
        double lastEcpm = -999.0d;
        int i = 0;
        for (AbstractWaterfallLoader.WaterfallItem waterfallItem : arrayList) {
            double itemEcpm = AbstractWaterfallLoader.effectiveEcpm(waterfallItem.configItem);
            // Dense ranking: only a change in eCPM bumps the index, so eCPMs 30, 30, 20 get
            // indexes 1, 1, 2.
            if (lastEcpm != itemEcpm) {
                i++;
            }
            waterfallItem.index = i;
            if (LogUtils.isLogEnable()) {
                StringDecoder.decode("");
                waterfallItem.configItem.getAdId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            lastEcpm = itemEcpm;
        }
        StringDecoder.decode("");
        arrayList.size();
        StringDecoder.decode("");
        ArrayList loadedItems = new ArrayList();
        Set<String> knownKeys = GlobalConfigManager.sourceIds;
        // Source settings are chosen by the waterfall loader's priority and shared by every loader
        // created below.
        GlobalConfigBean.SourceConfig sourceConfig = GlobalConfigManager.Holder.instance.getSourceConfig(abstractWaterfallLoader.priority);
        // A platform filter is applied only in debug mode; otherwise null is passed to the
        // factory.
        PlatformAdFilter platformAdFilter = AdSdkManager.isDebug() ? new PlatformAdFilter() : null;
        // One random id per run, given to every loader of the source type checked below, so they
        // share a sequence id.
        int newRandomIdInt = SceneUtil.newRandomIdInt();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // One parameter object, filled from the waterfall loader's session, context, config,
        // worker and request, is reused for every item.
        AdLoadParams2 adLoadParams = new AdLoadParams2();
        adLoadParams.sessionId = abstractWaterfallLoader.sessionId;
        adLoadParams.syncFlag = abstractWaterfallLoader.initialized;
        adLoadParams.context = abstractWaterfallLoader.context;
        adLoadParams.positionBean = abstractWaterfallLoader.positionConfig;
        adLoadParams.worker = abstractWaterfallLoader.worker;
        AdRequestConfig.RequestKey requestKey = abstractWaterfallLoader.statusCallback;
        adLoadParams.sceneRequest = requestKey.request;
        adLoadParams.elapsed = requestKey.timestamp;
        boolean showToast = false;
        for (AbstractWaterfallLoader.WaterfallItem waterfallItem : arrayList) {
            AdLoadResult adLoadResult = AdLoaderFactory.createLoaderResult(adLoadParams, waterfallItem.configItem, sourceConfig, platformAdFilter);
            // Any item rejected by the debug filter makes one toast appear after the loop, however
            // many items were filtered.
            showToast |= adLoadResult.filtered;
            AdLoader adLoader = adLoadResult.loader;
            // Items whose loader could not be created are left out of loadedItems and never
            // registered.
            if (adLoader != null) {
                adLoader.appendAutoStrategyStatistics(waterfallItem.priceInfo, waterfallItem.sourceConfig);
                adLoader.ecpmIndex = waterfallItem.index;
                waterfallItem.loader = adLoader;
                loadedItems.add(waterfallItem);
                // For loaders of the source type matched here, the first one in sorted order gives
                // its position id as primeId, and every later loader of that type in this run
                // shares it.
                if (StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
                    if (primeId == null) {
                        primeId = adLoader.getPositionId();
                        StringDecoder.decode("");
                        adLoader.getSceneAdId();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    adLoader.targetCSJPrimeId = primeId;
                    adLoader.randomCsjSeqId = newRandomIdInt;
                }
                // Loaders are registered in ascending index order, following the sort above.
                abstractWaterfallLoader.addLoader(adLoader);
            }
        }
        if (showToast) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(AdSdkManager.getApplication2(), StringDecoder.decode(""), 0).show();
        }
        if (LogUtils.isLogEnable() && loadedItems.size() > 0) {
            Iterator loadedIterator = loadedItems.iterator();
            while (loadedIterator.hasNext()) {
                AbstractWaterfallLoader.WaterfallItem loadedItem = (AbstractWaterfallLoader.WaterfallItem) loadedIterator.next();
                StringDecoder.decode("");
                loadedItem.configItem.getAdId();
                StringDecoder.decode("");
                loadedItem.loader.getEcpm();
                StringDecoder.decode("");
                int ecpmIndex = loadedItem.loader.ecpmIndex;
                StringDecoder.decode("");
            }
        }
        // Publishes an unmodifiable view holding only the items whose loader was created.
        abstractWaterfallLoader.items = Collections.unmodifiableList(loadedItems);
        // loadedCount counts created loaders, not config items, so filtered or failed items lower
        // it.
        abstractWaterfallLoader.worker.getRequestState(abstractWaterfallLoader.positionId).loadedCount = abstractWaterfallLoader.items.size();
        StringDecoder.decode("");
        // items and loadedCount are set even for a destroyed loader; only the start message is
        // skipped.
        if (!abstractWaterfallLoader.isDestroyed) {
            abstractWaterfallLoader.handler.sendEmptyMessage(1);
        }
    }
}
