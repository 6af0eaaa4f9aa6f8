/*
 * Converts the protobuf global config response into a GlobalConfigBean and passes it to the
 * wrapped listener. Scalar fields are copied directly. The nested ad-type, impression-limit,
 * frequency, pool and parallelism sections are each rebuilt into bean objects, and a null sub-list
 * or sub-message stays null in the bean. A null response is passed on as a null bean, and with no
 * delegate nothing happens at all. When AdSdkManager reports debug mode, the finished bean is also
 * given to a GlobalConfigDebugTask.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.List;

public final class GlobalConfigResponseListener implements Response.Listener<GlobalConfigBeanPb.Resp> {
    public final Response.Listener<GlobalConfigBean> delegate;

    public GlobalConfigResponseListener(Response.Listener<GlobalConfigBean> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResponse(GlobalConfigBeanPb.Resp resp) {
        // Without a delegate the response is dropped and no conversion work is done.
        if (delegate != null) {
            // Stays null when resp is null, so the delegate is still called, with null, for an
            // empty response.
            GlobalConfigBean resultBean = null;
            if (resp != null) {
                GlobalConfigBean configBean = new GlobalConfigBean();
                configBean.appSourceConfig = resp.getAppSourceConfig();
                configBean.isUserMustang = resp.getUserMustang();
                configBean.projectId = resp.getProjectId();
                // Both prices are stored as text through String.valueOf, whatever numeric type the
                // response getters return.
                configBean.winPrice = String.valueOf(resp.getWiPrice());
                configBean.lossPrice = String.valueOf(resp.getFaPrice());
                configBean.sourceRequestRate = resp.getUploadRate();
                configBean.sourceRequestUploadMissPosition = resp.getUploadMissPositionList();
                configBean.closePositionList = resp.getClosePositionListList();
                configBean.filterUploadEventList = resp.getFilterEventListList();
                configBean.bidCacheTimeMinute = resp.getBidCacheTime();

                List<GlobalConfigBeanPb.PositionAdTypeConfig> adTypeConfigList = resp.getPositionAdTypeConfigsList();
                ArrayList<GlobalConfigBean.AdConfig> configs = null;
                // The null check leaves configs null when the list is absent. An empty list
                // instead yields an empty ArrayList.
                if (adTypeConfigList != null) {
                    configs = new ArrayList<>();
                    for (GlobalConfigBeanPb.PositionAdTypeConfig config : adTypeConfigList) {
                        GlobalConfigBean.AdConfig adConfig = new GlobalConfigBean.AdConfig();
                        // Defaults of 30 and 5000 are kept unless the response gives a positive
                        // value. For example, an overTime of 0 or -1 leaves 5000 in place.
                        adConfig.expireTime = 30;
                        adConfig.overTime = 5000;
                        try {
                            // A non-numeric ad type aborts the whole conversion with a
                            // RuntimeException, so the delegate is not called for that response.
                            adConfig.adType = Integer.parseInt(config.getAdType());
                        } catch (NumberFormatException e) {
                            throw new RuntimeException(e);
                        }

                        if (config.getExpireTime() > 0) {
                            adConfig.expireTime = config.getExpireTime();
                        }

                        if (config.getOverTime() > 0) {
                            adConfig.overTime = config.getOverTime();
                        }
                        configs.add(adConfig);
                    }
                }
                configBean.configs = configs;

                // Each impression limit carries its own list of per-platform limits. These are
                // rebuilt in a nested loop with the same null-versus-empty handling as the ad-type
                // list.
                List<GlobalConfigBeanPb.ImpressionLimitVO> limitVOList = resp.getImpressionLimitsList();
                ArrayList<GlobalConfigBean.ImpressionLimit> impressionLimitList = null;
                if (limitVOList != null) {
                    impressionLimitList = new ArrayList<>();
                    for (GlobalConfigBeanPb.ImpressionLimitVO vo : limitVOList) {
                        GlobalConfigBean.ImpressionLimit limit = new GlobalConfigBean.ImpressionLimit();
                        limit.adPositionType = vo.getAdPositionType();
                        List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitVOList = vo.getPlatformLimitsList();
                        ArrayList<GlobalConfigBean.PlatformLimit> platformLimits = null;
                        if (platformLimitVOList != null) {
                            platformLimits = new ArrayList<>();
                            for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitVOList) {
                                GlobalConfigBean.PlatformLimit platformLimit = new GlobalConfigBean.PlatformLimit();
                                platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
                                platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
                                platformLimit.limitedTime = platformLimitVO.getLimitedTime();
                                platformLimits.add(platformLimit);
                            }
                        }
                        limit.platformLimits = platformLimits;
                        impressionLimitList.add(limit);
                    }
                }
                configBean.impressionLimits = impressionLimitList;

                // When present, the frequency settings are copied field by field. The ecpm values
                // are cast to double both here and in each high-price recycle entry.
                GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto = resp.getAdReqFreqConfigDto();
                GlobalConfigBean.AdFrequency frequencyBean = null;
                if (adReqFreqConfigDto != null) {
                    frequencyBean = new GlobalConfigBean.AdFrequency();
                    frequencyBean.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
                    // Copied into a new ArrayList, so the bean holds its own list object rather
                    // than the response's list.
                    frequencyBean.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
                    frequencyBean.freqTime = adReqFreqConfigDto.getFreqTime();
                    frequencyBean.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
                    frequencyBean.shareEcpm = (double) adReqFreqConfigDto.getShareEcpm();
                    frequencyBean.shareStatus = adReqFreqConfigDto.getShareStatus();
                    frequencyBean.mergeStatus = adReqFreqConfigDto.getMergeStatus();
                    frequencyBean.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();

                    List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> recycleFieldList = adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList();
                    ArrayList<GlobalConfigBean.HighPriceRecycle> recycleList = null;
                    if (recycleFieldList != null) {
                        recycleList = new ArrayList<>();
                        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField recycleField : recycleFieldList) {
                            GlobalConfigBean.HighPriceRecycle highPriceRecycle = new GlobalConfigBean.HighPriceRecycle();
                            highPriceRecycle.ecpm = (double) recycleField.getEcpm();
                            highPriceRecycle.positionType = recycleField.getPositionType();
                            recycleList.add(highPriceRecycle);
                        }
                    }
                    frequencyBean.highPriceRecycles = recycleList;
                    frequencyBean.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
                    frequencyBean.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
                    frequencyBean.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
                    frequencyBean.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
                    // Set only when the response has entries. Otherwise the bean's field is left
                    // as it was.
                    if(adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0){
                        frequencyBean.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
                    }
                    frequencyBean.clientBid =adReqFreqConfigDto.getClientBid();

                }
                configBean.adFrequencyConfig = frequencyBean;
                // Both pool lists go through the same AdLoaderFactory conversion.
                configBean.basePoolConfigList = AdLoaderFactory.toPoolConfigList(resp.getBasePoolConfigListList());
                configBean.highPoolConfigList = AdLoaderFactory.toPoolConfigList(resp.getHighPoolConfigListList());
                configBean.ip = resp.getIp();
                configBean.ksMediaId = resp.getKsMediaId();
                configBean.waterfallDropNum = resp.getWaterfallDropNum();
                GlobalConfigBeanPb.WaterfallParallel waterfallParallel = resp.getWaterfallParallelNum();
                GlobalConfigBean.ChannelConcurrentConfig channelConcurrentConfig = null;
                // The per-platform parallel counts are copied only when the message is present.
                // Otherwise channelConcurrentConfig stays null.
                if (waterfallParallel != null) {
                    channelConcurrentConfig = new GlobalConfigBean.ChannelConcurrentConfig();
                    channelConcurrentConfig.csjParallelNum = waterfallParallel.getCsjParallelNum();
                    channelConcurrentConfig.gdtParallelNum = waterfallParallel.getGdtParallelNum();
                    channelConcurrentConfig.baiduParallelNum = waterfallParallel.getBaiduParallelNum();
                    channelConcurrentConfig.ksParallelNum = waterfallParallel.getKsParallelNum();
                    channelConcurrentConfig.elsePlatformParallelNum = waterfallParallel.getElsePlatformParallelNum();
                }
                configBean.channelConcurrentConfig = channelConcurrentConfig;
                configBean.bidCacheLimit = resp.getBidCacheLimit();
                // The debug task and the delegate receive the same bean object.
                if (AdSdkManager.isDebug()) {
                    CommonCachedExecutors.runInThread(new GlobalConfigDebugTask(configBean));
                }
                resultBean = configBean;
            }
            // Reached on every path once a delegate exists, with null when resp was null.
            delegate.onResponse(resultBean);
        }
    }
}
