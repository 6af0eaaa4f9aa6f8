/*
 * Runnable that saves an AdCacheStore.TypeShowCountRecord as JSON into the MMKV store named by
 * AdCacheStore.globalCacheId, under AdCacheStore.typeKeyUnused.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final class ConfigSaveTask implements Runnable {
    public final AdCacheStore.TypeShowCountRecord cacheEntry;

    public ConfigSaveTask(AdCacheStore.TypeShowCountRecord typeShowCountRecord) {
        this.cacheEntry = typeShowCountRecord;
    }

    @Override
    public final void run() {
        AdCacheStore.TypeShowCountRecord typeShowCountRecord = this.cacheEntry;
        try {
            // The record is serialized when run() executes, so it holds the record's state at that
            // moment rather than at construction.
            MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).encode(AdCacheStore.typeKeyUnused, JSON.toJSONString(typeShowCountRecord));
        } catch (Exception e) {
            // Saving is best effort; failures are ignored.
        }
    }
}
