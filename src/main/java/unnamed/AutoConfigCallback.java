/*
 * Completion callback for an auto-config check on a waterfall loader. It stamps the request's ad
 * bean with whether BidResults has a strategy for the request, builds a map from each configured
 * ad platform to 0.0, passes that map to the owner's dispatchResults and then marks the owner's
 * auto-config as loaded.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;

import java.util.HashMap;

public final class AutoConfigCallback implements AuditModeHandler {
    public final AbstractWaterfallLoader owner;

    public AutoConfigCallback(AbstractWaterfallLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object value) {
        AbstractWaterfallLoader owner = this.owner;
        Boolean hasAutoConfig = (Boolean) value;
        boolean feedAdNativeConfig = BidResults.hasStrategy(owner.requestId);
        AdWorker adWorker = owner.worker;
        if (adWorker != null) {
            // The flag written here comes from BidResults.hasStrategy, not from the callback
            // value.
            adWorker.getRequestState(owner.sessionId).adBean.setHasAutoConfig(feedAdNativeConfig);
        }
        HashMap<String, Double> symbolResultMap = new HashMap<>();
        PositionConfigBean positionConfig = owner.positionConfig;
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem bean : owner.positionConfig.getAdConfig()) {
                // Every platform starts at 0.0, and a platform listed twice keeps a single entry.
                symbolResultMap.put(bean.getAdPlatform(), 0.0);
            }
        }
        owner.dispatchResults(symbolResultMap, owner);
        // Set only after dispatchResults returns.
        owner.autoConfigLoaded = true;
    }
}
