/*
 * Each instance reads the ad-source id map from MMKV once: the constructor parses the stored JSON
 * into a concurrent map keyed by upper-cased source name. getInstance hands out one shared
 * instance. reload swaps in a new instance, so callers that kept the old one still read the old
 * map.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ad-source ids handed down by the global config (stored decrypted in MMKV), keyed by source name.
 */
public class AdSourceConfigManager {

    public static final String MMKV_ID = StringDecoder.decode("");
    public static final String KEY_APP_SOURCE_CONFIG = StringDecoder.decode("");

    public static volatile AdSourceConfigManager instance;

    public final Map<String, AdSourceIDConfig> adSourceIdConfigs = new ConcurrentHashMap<>();
    /**
     * configs and configMap are the same map as adSourceIdConfigs, not copies.
     */
    public final Map<String, AdSourceIDConfig> configs = adSourceIdConfigs;
    public final Map<String, AdSourceIDConfig> configMap = adSourceIdConfigs;

    public AdSourceConfigManager() {
        String json = MMKVUtils.mmkvWithID(MMKV_ID).decodeString(KEY_APP_SOURCE_CONFIG, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                Map<String, AdSourceIDConfig> map = JSON.parseObject(json, new TypeReference<Map<String, AdSourceIDConfig>>() {
                });
                if (map != null) {
                    for (Map.Entry<String, AdSourceIDConfig> e : map.entrySet()) {
                        if (e.getKey() != null && e.getValue() != null) {
                            // Keys are upper-cased, so lookups must use upper case. Entries whose
                            // key or value is null are skipped, and when two keys are equal after
                            // upper-casing, such as "abc" and "ABC", only the one met last is
                            // kept.
                            adSourceIdConfigs.put(e.getKey().toUpperCase(), e.getValue());
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static AdSourceConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdSourceConfigManager.class) {
                if (instance == null) {
                    instance = new AdSourceConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored config again.
     */
    public static synchronized void reload() {
        instance = new AdSourceConfigManager();
    }
}
