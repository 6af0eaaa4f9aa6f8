/*
 * Continues filling the bottom ad pool after one fill request ends, using the pool manager, the
 * position key and the configs being filled. Success and failure are handled the same way, so one
 * failed request never stops the rest of the pool from filling.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.BottomAdPoolConfig;

import java.util.List;

/**
 * 底部广告池一次填充请求的回调：结束后减少该广告位的加载计数，继续填充剩余配置
 */
public final class AdWorkerCallback extends AdCallbackAdapter {
    public final BottomAdPoolManager manager;
    public final String positionTypeKey;
    public final String adPoolId;
    public final int adPositionType;
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs;

    public AdWorkerCallback(BottomAdPoolManager manager, String positionTypeKey, String adPoolId, int adPositionType,
                            List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        this.manager = manager;
        this.positionTypeKey = positionTypeKey;
        this.adPoolId = adPoolId;
        this.adPositionType = adPositionType;
        this.configs = configs;
    }

    @Override
    public void onAdLoaded() {
        StringDecoder.decode("");
        // The loading count goes down before fillPool runs, so the next pass sees this request as
        // finished.
        BottomAdPoolManager.decrementLoadingCount(manager, positionTypeKey);
        manager.fillPool(configs);
    }

    @Override
    public void onAdFailed(String msg) {
        StringDecoder.decode("");
        BottomAdPoolManager.decrementLoadingCount(manager, positionTypeKey);
        manager.fillPool(configs);
    }
}
