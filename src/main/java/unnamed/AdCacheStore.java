/*
 * Reads ad configuration and user strategy data that is stored as JSON strings in MMKV, and parses
 * it with fastjson into config beans. Global and high-eCPM configs are read from the store named
 * by globalCacheId. Position configs are read from the store named by positionCacheId, under a key
 * the caller passes in. User data is read from the userCacheId store. Most parse failures are sent
 * to StatisticsReporter as an ErrorReport that carries the raw stored text. Only user data is kept
 * in memoryCache, so repeated loadUserData calls hand back the same object. The nested record
 * classes define the JSON shape of show-count maps that are stamped with a creationTime.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.GlobalConfigCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheStore {

    public static final String TAG = StringDecoder.decode("");
    /**
     * Aliases AdSourceConfigManager's store id and key, so both classes address the same MMKV
     * entry.
     */
    public static final String MMKV_ID = AdSourceConfigManager.MMKV_ID;
    public static final String KEY_APP_SOURCE_CONFIG = AdSourceConfigManager.KEY_APP_SOURCE_CONFIG;
    public static final String adKeyUnused = StringDecoder
            .decode("");

    public static final String userDataKey = StringDecoder
            .decode("");

    public static final String userCacheId = StringDecoder
            .decode("");

    public static final String lastSaveTimeKey = StringDecoder
            .decode("");

    /**
     * The transient modifier has no effect here, because Java serialization never includes static
     * fields.
     */
    public static final transient String positionCacheId = StringDecoder
            .decode("");

    public static final String sceneKeyUnused = StringDecoder
            .decode("");

    public static final String globalCacheId = StringDecoder
            .decode("");

    public static final String cacheKey = StringDecoder
            .decode("");

    static {
        StringDecoder.decode("");
    }

    public static final Set<String> keySet = new HashSet<>();

    /**
     * In-memory cache of parsed values, keyed by storage key.
     */
    public static final Map<String, Object> memoryCache = new ConcurrentHashMap<>();

    /**
     * Reads the cached global config; null if it is missing or unreadable.
     */
    public static GlobalConfigCache loadGlobalConfigCache() {
        // Unlike the loaders below, this one swallows every exception and sends no report, so a
        // missing entry and a corrupt entry both just yield null.
        GlobalConfigCache globalConfigCache = null;
        try {
            globalConfigCache = JSON.parseObject(MMKVUtils.mmkvWithID(globalCacheId).decodeString(cacheKey), GlobalConfigCache.class);
        } catch (Exception ignore) {

        }
        return globalConfigCache;
    }

    public static final String globalConfigKeyUnused = StringDecoder.decode("");

    public static final String globalConfigKey = StringDecoder.decode("");

    /**
     * Parses the stored GlobalConfigBean json; reports and returns null on failure.
     */
    public static GlobalConfigBean loadGlobalConfig() {
        // Declared outside the try block so the catch can put whatever raw text was read, possibly
        // null, into the report.
        String value = null;
        GlobalConfigBean configBean = null;
        try {
            value = MMKVUtils.mmkvWithID(globalCacheId).decodeString(globalConfigKey, null);
            configBean = JSON.parseObject(value, GlobalConfigBean.class);
        } catch (Exception e) {
            // The report pairs the unparsable text with a tag, and the method then falls through
            // to return null.
            ErrorReport report = new ErrorReport();
            report.value = value;
            report.tag = StringDecoder.decode("");
            StatisticsReporter.reportObject(report);
        }
        return configBean;
    }

    public static final String highEcpmConfigKey = StringDecoder.decode("");

    /**
     * Parses the stored HighEcpmPositionConfigBean json; reports and returns null on failure.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        // Same pattern as loadGlobalConfig, but for the high-eCPM key; the raw text is kept for
        // the failure report.
        String value = null;
        HighEcpmPositionConfigBean configBean = null;
        try {
            value = MMKVUtils.mmkvWithID(globalCacheId).decodeString(highEcpmConfigKey, null);
            configBean = JSON.parseObject(value, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = value;
            report.tag = StringDecoder.decode("");
            StatisticsReporter.reportObject(report);
        }
        return configBean;
    }

    public static final String sourceKeyUnused = StringDecoder.decode("");

    public static final String typeKeyUnused = StringDecoder.decode("");

    public static final String cacheKeyUnused = StringDecoder.decode("");

    public static final String positionKeyUnused = StringDecoder.decode("");

    /**
     * Parses the stored PositionConfigBean json for the given key and marks it as coming
     * from the cache; returns null if nothing is stored or parsing fails.
     */
    public static PositionConfigBean loadPositionConfig(String key) {
        String value = null;
        PositionConfigBean configBean = null;
        try {
            value = MMKVUtils.mmkvWithID(positionCacheId).decodeString(key, null);
            // An absent key returns null at once, without parsing or reporting, and without
            // setting the cache flag.
            if (value == null) {
                return null;
            }
            configBean = JSON.parseObject(value, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            // Unlike the global loaders, the report also carries the key, because many position
            // entries share one store.
            report.key = key;
            report.value = value;
            report.tag = StringDecoder.decode("");
            StatisticsReporter.reportObject(report);
        }
        // Only a successfully parsed bean is flagged as coming from the cache; a null result stays
        // null.
        if (configBean != null) {
            configBean.setConfigFromCache(true);
        }
        return configBean;
    }

    /**
     * Checks only that a non-empty string is stored; the text is not parsed, so invalid JSON still
     * counts as present, and memoryCache is not consulted.
     */
    public static boolean hasUserData() {
        String value = null;
        try {
            value = MMKVUtils.mmkvWithID(userCacheId).decodeString(userDataKey, null);
            return !TextUtils.isEmpty(value);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = value;
            report.tag = StringDecoder.decode("");
            StatisticsReporter.reportObject(report);
        }
        return false;
    }

    /**
     * Returns the user data from memory, else parses and memorizes the stored json.
     */
    public static AdStrategyConfig loadUserData() {
        // The memory lookup comes first; instanceof also rejects a missing entry (null).
        Object value = memoryCache.get(userDataKey);
        if (value instanceof AdStrategyConfig) {
            return (AdStrategyConfig) value;
        }
        String jsonValue = null;
        AdStrategyConfig config = null;
        try {
            jsonValue = MMKVUtils.mmkvWithID(userCacheId).decodeString(userDataKey, null);
            config = JSON.parseObject(jsonValue, AdStrategyConfig.class);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = jsonValue;
            report.tag = StringDecoder.decode("");
            StatisticsReporter.reportObject(report);
        }
        // Only non-null results are memoized, so a missing or unparsable entry is re-read from
        // MMKV on every call.
        if (config != null) {
            memoryCache.put(userDataKey, config);
        }
        return config;
    }

    /**
     * JSON record of per-position show counts; the explicit JSONField names keep the stored keys
     * fixed even if the Java fields are renamed.
     */
    public static class PositionShowCountRecord {

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * JSON record of today's show counts per source, keyed by string, stored with its
     * creationTime.
     */
    public static class SourceShowCountRecord {

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * JSON record of show counts keyed by integer type, holding totals, today's counts, and
     * today's counts under a separate exclusion map.
     */
    public static class TypeShowCountRecord {

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
