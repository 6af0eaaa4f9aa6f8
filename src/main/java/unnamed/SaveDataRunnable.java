/*
 * Serializes the strategy config to JSON with fastjson and writes it, plus the current time, to
 * the MMKV store named by AdCacheStore.userCacheId. Any exception is caught and printed, so a
 * failed save does not reach the caller.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

public final class SaveDataRunnable implements Runnable {

    public final AdStrategyConfig data;

    @Override
    public final void run() {
        AdStrategyConfig config = this.data;

        try {
            MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.userCacheId);
            String json = JSON.toJSONString(config);
            mmkv.encode(AdCacheStore.userDataKey, json);
            // The save time is written after the JSON, so it is not updated when serialization or
            // the data write throws.
            mmkv.encode(AdCacheStore.lastSaveTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e;
        } finally {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    public SaveDataRunnable(AdStrategyConfig config) {
        this.data = config;
    }
}
