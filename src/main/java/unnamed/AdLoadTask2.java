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
    public final AbstractWaterfallLoader waterfallLoader;

    public AdLoadTask2(AbstractWaterfallLoader abstractWaterfallLoader) {
        this.waterfallLoader = abstractWaterfallLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractWaterfallLoader abstractWaterfallLoader = this.waterfallLoader;
        Objects.requireNonNull(abstractWaterfallLoader);
        StringDecoder.decode("");
        ArrayList<AbstractWaterfallLoader.WaterfallItem> arrayList = new ArrayList();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = abstractWaterfallLoader.positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfig) {
                double ecpm = AbstractWaterfallLoader.effectiveEcpm(positionConfigItem);
                String adPlatform = positionConfigItem.getAdPlatform();
                if (!abstractWaterfallLoader.strategyResults.containsKey(adPlatform)) {
                    adPlatform = StringDecoder.decode("");
                }
                AdStrategySelector.AutoStrategyResult strategyResult = abstractWaterfallLoader.strategyResults.get(adPlatform);
                AutoStrategyConfig.AutoStrategyDetail matchedDetail = null;
                if (strategyResult != null) {
                    String defaultPlatform = AdStrategySelector.defaultPlatform;
                    AutoStrategyConfig.AdStrategyHolder adStrategyHolder = strategyResult.adTable;
                    if (!(adStrategyHolder == null || adStrategyHolder.getAutoStrategyDetails() == null)) {
                        if (ecpm >= 0.0d) {
                            double d = strategyResult.bidPrice;
                            Iterator<AutoStrategyConfig.AutoStrategyDetail> it = strategyResult.adTable.getAutoStrategyDetails().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                AutoStrategyConfig.AutoStrategyDetail next = it.next();
                                if (AdStrategySelector.inRange(ecpm, next.getEcpmGapLow() + d, next.getEcpmGapHigh() + d)) {
                                    matchedDetail = next;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (matchedDetail != null) {
                    double minEcpm = strategyResult.ecpm;
                    if (!(minEcpm > 0.0d && ecpm < minEcpm)) {
                        AbstractWaterfallLoader.WaterfallItem waterfallItem = new AbstractWaterfallLoader.WaterfallItem(null);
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
        Collections.sort(arrayList, new AbstractWaterfallLoader.EcpmComparator(null));
        String primeId = null;
        double lastEcpm = -999.0d;
        int i = 0;
        for (AbstractWaterfallLoader.WaterfallItem waterfallItem : arrayList) {
            double itemEcpm = AbstractWaterfallLoader.effectiveEcpm(waterfallItem.configItem);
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
        Set<String> knownKeys = GlobalConfigManager.knownKeys;
        GlobalConfigBean.SourceConfig sourceConfig = GlobalConfigManager.Holder.instance.getSourceConfig(abstractWaterfallLoader.sourceIndex);
        PlatformAdFilter platformAdFilter = AdSdkManager.isDebug() ? new PlatformAdFilter() : null;
        int newRandomIdInt = SceneUtil.newRandomIdInt();
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdLoadParams2 adLoadParams = new AdLoadParams2();
        adLoadParams.positionId = abstractWaterfallLoader.positionId;
        adLoadParams.listener = abstractWaterfallLoader.initialized;
        adLoadParams.adPositionType = abstractWaterfallLoader.adPositionType;
        adLoadParams.positionConfig = abstractWaterfallLoader.positionConfig;
        adLoadParams.worker = abstractWaterfallLoader.worker;
        AdRequestConfig.RequestKey requestKey = abstractWaterfallLoader.requestKey;
        adLoadParams.request = requestKey.request;
        adLoadParams.timestamp = requestKey.timestamp;
        boolean showToast = false;
        for (AbstractWaterfallLoader.WaterfallItem waterfallItem : arrayList) {
            AdLoadResult adLoadResult = AdLoaderFactory.createLoader(adLoadParams, waterfallItem.configItem, sourceConfig, platformAdFilter);
            showToast |= adLoadResult.toastRequired;
            AdLoader adLoader = adLoadResult.loader;
            if (adLoader != null) {
                adLoader.appendAutoStrategyStatistics(waterfallItem.priceInfo, waterfallItem.sourceConfig);
                adLoader.ecpmIndex = waterfallItem.index;
                waterfallItem.loader = adLoader;
                loadedItems.add(waterfallItem);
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
                abstractWaterfallLoader.onLoaderLoaded(adLoader);
            }
        }
        if (showToast) {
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
        abstractWaterfallLoader.items = Collections.unmodifiableList(loadedItems);
        abstractWaterfallLoader.worker.getRequestState(abstractWaterfallLoader.positionId).loadedCount = abstractWaterfallLoader.items.size();
        StringDecoder.decode("");
        if (!abstractWaterfallLoader.paused) {
            abstractWaterfallLoader.handler.sendEmptyMessage(1);
        }
    }
}
