/*
 * Converts an AdConfigResp protobuf into a PositionConfigBean and hands it to the wrapped Volley
 * listener. Rule lists go through AdLoaderFactory.toPositionConfigItem. Optional strings and
 * collections are copied only when present, and flags and numbers are copied as they are. A null
 * response reaches the listener as null, and with no listener nothing is built.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;

import java.util.ArrayList;
import java.util.HashMap;

public final class PositionConfigResponseListener implements Response.Listener<AdConfigProto.AdConfigResp> {
    /**
     * Raw type, so onResponse can pass a PositionConfigBean to a listener declared for any
     * response type.
     */
    public final Response.Listener listener;
    public PositionConfigResponseListener(Response.Listener listener) {
        this.listener = listener;
    }
    @Override
    public final void onResponse(AdConfigProto.AdConfigResp response) {
        if (this.listener != null) {
            PositionConfigBean positionConfigBean = null;
            if (response != null) {
                // The bean is created even when every optional field below is skipped, so a
                // non-null response never yields a null bean.
                positionConfigBean = new PositionConfigBean();
                // The regular rule list and the bid list below go through the same conversion but
                // are stored as adConfig and bidConfigs respectively; an empty list leaves the
                // setter uncalled.
                if (response.getConfigsList() != null && response.getConfigsList().size() > 0) {
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfigBeans = new ArrayList<>();
                    for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : response.getConfigsList()) {
                        adConfigBeans.add(AdLoaderFactory.toPositionConfigItem(adRuleConfig));
                    }
                    positionConfigBean.setAdConfig(adConfigBeans);
                }
                positionConfigBean.setAdPositionType(response.getAdPositionType());
                // TextUtils.isEmpty is true for both null and empty text, so in those cases the
                // field keeps whatever default PositionConfigBean has.
                if (!TextUtils.isEmpty(response.getAdPositionTypeName())) {
                    positionConfigBean.setAdPositionTypeName(response.getAdPositionTypeName());
                }
                if (!TextUtils.isEmpty(response.getAdPosName())) {
                    positionConfigBean.setAdPosName(response.getAdPosName());
                }
                // The crowd id is stored twice: here as the audience id, and again further down as
                // the crowd id.
                if (!TextUtils.isEmpty(response.getCrowdId())) {
                    positionConfigBean.setAudienceId(response.getCrowdId());
                }
                if (response.getBidConfigsList() != null && response.getBidConfigsList().size() > 0) {
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfigBeans = new ArrayList<>();
                    for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : response.getBidConfigsList()) {
                        adConfigBeans.add(AdLoaderFactory.toPositionConfigItem(adRuleConfig));
                    }
                    positionConfigBean.setBidConfigs(adConfigBeans);
                }
                // Field names differ across the mapping: cacheAfterShow feeds cacheEmptyAutoPush,
                // priceRatioStatus the auto-bidding switch, supportCacheStatus enableCache and
                // highStatus the high-ecpm pool flag.
                positionConfigBean.setCacheEmptyAutoPush(response.getCacheAfterShow());
                // 设置是否开启缓存广告后自动比价开关
                positionConfigBean.setCacheNotEmptyAutoBidding(response.getPriceRatioStatus());
                // 设置渠道下的广告位id
                if (!TextUtils.isEmpty(response.getCpAdPosId())) {
                    positionConfigBean.setCpAdPosId(response.getCpAdPosId());
                }
                if (!TextUtils.isEmpty(response.getCrowdId())) {
                    positionConfigBean.setCrowdId(response.getCrowdId());
                }
                // 是否启用缓存功能
                positionConfigBean.setEnableCache(response.getSupportCacheStatus());
                // 设置是否开启单独缓存高ecpm广告池功能
                positionConfigBean.setEnableCacheHighEcpmAdPool(response.getHighStatus());
                // Narrowing the long to int keeps its low 32 bits; intervals up to
                // Integer.MAX_VALUE pass through unchanged.
                positionConfigBean.setIntervalTime((int) response.getIntervalTime());
                // 广告位配置关闭广告id
                if (response.getLimitAdIdList() != null && response.getLimitAdIdList().size() > 0) {
                    // The id and platform lists are copied into new ArrayLists, so the bean owns
                    // lists separate from the response.
                    positionConfigBean.setLimitAdId(new ArrayList<>(response.getLimitAdIdList()));
                }
                // 广告位配置关闭广告平台
                if (response.getLimitPlatformList() != null && response.getLimitPlatformList().size() > 0) {
                    positionConfigBean.setLimitPlatform(new ArrayList<>(response.getLimitPlatformList()));
                }
                if (!TextUtils.isEmpty(response.getLimitStg())) {
                    positionConfigBean.setLimitStg(response.getLimitStg());
                }
                // Zero is treated as no module; any other number becomes text, e.g. 42 becomes
                // "42".
                if (response.getModuleId() != 0) {
                    positionConfigBean.setModuleId(String.valueOf(response.getModuleId()));
                }
                if (!TextUtils.isEmpty(response.getModuleName())) {
                    positionConfigBean.setModuleName(response.getModuleName());
                }
                positionConfigBean.setMuted(response.getMuted());
                if (!TextUtils.isEmpty(response.getStgId())) {
                    positionConfigBean.setStgId(response.getStgId());
                }
                if (!TextUtils.isEmpty(response.getStgName())) {
                    positionConfigBean.setStgName(response.getStgName());
                }
                positionConfigBean.setUsePreStg(response.getUsePreStg());
                if (!TextUtils.isEmpty(response.getVrAdPosId())) {
                    positionConfigBean.setVAdPosId(response.getVrAdPosId());
                }
                if (!TextUtils.isEmpty(response.getVrAdPosName())) {
                    positionConfigBean.setVadPosName(response.getVrAdPosName());
                }

                positionConfigBean.setAlgStrategy(response.getAlgStrategy());
                // The count check skips an empty map; a non-empty one is copied into a HashMap the
                // bean owns.
                if (response.getPredictEcpmMapMap() != null && response.getPredictEcpmMapCount() > 0) {
                    positionConfigBean.setPredictEcpmMap(new HashMap<>(response.getPredictEcpmMapMap()));
                }

                // These last fields are set unconditionally, with whatever values the response
                // carries.
                positionConfigBean.setPredictId(response.getPredictId());
                positionConfigBean.setIp(response.getIp());
                positionConfigBean.setAutoStrategyType(response.getStrategyAudienceType());
                positionConfigBean.setAutoStrategyId(response.getAutoStrategyId());
                positionConfigBean.setBidStrategyType(response.getRealTimeBidType());
            }
            // Receives null when the response was null, so the listener must accept a null bean.
            this.listener.onResponse(positionConfigBean);
        }
    }
}
