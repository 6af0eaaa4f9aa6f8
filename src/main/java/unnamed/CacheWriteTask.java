/*
 * Writes one show-count record to MMKV as a JSON string under a fixed key in the global cache
 * store; any exception is swallowed so the running thread never sees it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final class CacheWriteTask implements Runnable {
    public final AdCacheStore.PositionShowCountRecord snapshot;

    public CacheWriteTask(AdCacheStore.PositionShowCountRecord snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        AdCacheStore.PositionShowCountRecord tmpSnapshot = snapshot;
        try {
            MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).encode(AdCacheStore.sourceKeyUnused, JSON.toJSONString(tmpSnapshot));
        } catch (Exception e) {
        }
    }
}
