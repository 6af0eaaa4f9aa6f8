/*
 * A single recorder, created when Holder is first used, keeps the pending records in a concurrent
 * map keyed by package name.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 点击过、应用还没装上的下载类广告，按包名记下并存进 MMKV
 */
public class AdClickRecorder {
    public static final String TAG = StringDecoder.decode("");

    public final Map<String, AdClickRecord> pendingRecords = new ConcurrentHashMap<>();

    public void save() {
        try {
            // The whole map is written as one JSON string into the MMKV store of
            // AdCacheStore.globalCacheId, replacing the earlier value; if that fails, the records
            // stay in memory only.
            MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).encode(StringDecoder.decode(""), JSON.toJSONString(pendingRecords));
        } catch (Exception e) {
            // 保存失败不影响点击
        }
    }

    public static class Holder {
        public static final AdClickRecorder INSTANCE = new AdClickRecorder();
    }
}
