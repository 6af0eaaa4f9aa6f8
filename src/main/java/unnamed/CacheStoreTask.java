/*
 * Runnable that writes one record as a fastjson string into the global MMKV instance under a fixed
 * key.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

/**
 * 保存当天各广告源的展示次数
 */
public final class CacheStoreTask implements Runnable {
    public final AdCacheStore.SourceShowCountRecord record;

    public CacheStoreTask(AdCacheStore.SourceShowCountRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        try {
            // Each run overwrites the previous value under the same key.
            MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).encode(AdCacheStore.positionKeyUnused, JSON.toJSONString(record));
        } catch (Exception e) {
            // 保存失败不影响展示
        }
    }
}
