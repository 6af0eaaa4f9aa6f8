package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

/**
 * Keeps the fetched auto strategies in the user cache, where AdCacheStore.loadUserData reads them.
 */
public final class AutoStrategyApplyTask implements Runnable {
    public final AdStrategyConfig config;

    public AutoStrategyApplyTask(AdStrategyConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        try {
            MMKVUtils.mmkvWithID(AdCacheStore.userCacheId).encode(AdCacheStore.userDataKey, JSON.toJSONString(config));
        } catch (Exception e) {
        }
    }
}
