/*
 * Sits between a position-config request and its listener. When a config arrives, it decides
 * whether to cache it, then passes the result or error unchanged to the request's own callback. A
 * cached config is stored as fastjson JSON in the MMKV store named by
 * AdCacheStore.positionCacheId, keyed by the request's ad position id. A new result for the same
 * id overwrites the old one.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Map;
import java.util.Objects;

public class PositionConfigCallback implements PositionConfigListener {

    public final ConfigRequest configRequest;

    public final AdConfigManager adConfigManager;

    public PositionConfigCallback(AdConfigManager adConfigManager, ConfigRequest configRequest) {
        this.adConfigManager = adConfigManager;
        this.configRequest = configRequest;
    }

    @Override
    public void onResult(PositionConfigBean config) {
        // A null config skips caching but is still forwarded below.
        if (config != null) {
            AdConfigManager manager = this.adConfigManager;
            ConfigRequest request = this.configRequest;
            // Throws a NullPointerException if this callback was built without a manager.
            Objects.requireNonNull(manager);
            boolean bidStrategy = config.isBidStrategy();
            boolean shouldCache = true;
            boolean missingBidPrices;
            // Bid-strategy configs need the request's max bid price map, and a null or empty map
            // counts as missing. For example, a bid-strategy config with an empty map gives
            // missingBidPrices true, so it is not cached. A non-bid config never counts as
            // missing.
            if (bidStrategy) {
                Map<String, Double> priceMap = request.maxBidEcpmMap;
                missingBidPrices = priceMap == null || priceMap.size() == 0;
            } else {
                missingBidPrices = false;
            }
            boolean usePreStg = config.isUsePreStg();
            // Caching is skipped when either isUsePreStg() is true or the bid prices are missing.
            if (usePreStg || missingBidPrices) {
                shouldCache = false;
            }
            // This block only runs when logging is on and caching was skipped, and it changes no
            // state.
            if (LogUtils.isLogEnable() && !shouldCache) {
                if (usePreStg) {
                    StringHelper.process("");
                    StringHelper.process("");
                    String positionId = request.adPosId;
                    StringHelper.process("");
                } else if (missingBidPrices) {
                    StringHelper.process("");
                    StringHelper.process("");
                    String positionId = request.adPosId;
                    StringHelper.process("");
                }
            }
            //缓存广告位配置
            if (shouldCache) {
                StringHelper.process("");
                StringHelper.process("");
                String positionId = this.configRequest.adPosId;
                StringHelper.process("");
                String cacheKey = this.configRequest.adPosId;
                // Serialization or storage errors are ignored, so the forwarding below still
                // happens.
                try {
                    MMKVUtils.mmkvWithID(AdCacheStore.positionCacheId).encode(cacheKey, JSON.toJSONString(config));
                } catch (Exception e) {
                }
            }
        }

        //继续回调原始数据
        PositionConfigListener positionConfigCallback = this.configRequest.callback;
        // Forwarded whether or not the config was cached; without a callback the result is
        // dropped.
        if (positionConfigCallback != null) {
            positionConfigCallback.onResult(config);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        //继续回调原始数据
        PositionConfigListener positionConfigCallback = configRequest.callback;
        // Errors leave the cache untouched and are passed on unchanged.
        if (positionConfigCallback != null) {
            positionConfigCallback.onError(errorCode, errorMsg);
        }
    }
}
