/*
 * Process-wide cache of ad show counts stored in MMKV as JSON, loaded on first access and reset
 * each day. Each getter parses its record from the shared MMKV store once and reports a failure as
 * an ErrorReport. On failure it falls back to a fresh record with empty maps. Every call compares
 * the record's creation time with now and clears the per-day maps when the day has changed. Totals
 * are kept across days.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存 MMKV 统计数据
 */
public class StatsCache {
    /**
     * Starts null, so the first getDailyCounts call loads it from storage.
     */
    public AdCacheStore.PositionShowCountRecord dailyCounts = null;
    public AdCacheStore.TypeShowCountRecord statsStore;

    /**
     * Private constructor; the single instance comes from InstanceHolder.
     */
    private StatsCache() {

    }

    @NonNull
    public final ConcurrentHashMap<String, Integer> getDailyCounts() {
        if (dailyCounts == null) {
            String content = null;
            try {
                content = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).decodeString(AdCacheStore.sourceKeyUnused);
                // A missing or empty stored string skips parsing, which leads to a fresh record
                // below.
                if (!TextUtils.isEmpty(content)) {
                    dailyCounts = JSON.parseObject(content, AdCacheStore.PositionShowCountRecord.class);
                }
            } catch (Exception e) {
                ErrorReport entry = new ErrorReport();
                entry.data = content;
                entry.tag = StringDecoder.decode("");
                StatisticsReporter.reportObject(entry);
            }
            if (dailyCounts == null) {
                dailyCounts = new AdCacheStore.PositionShowCountRecord();
                dailyCounts.creationTime = System.currentTimeMillis();
                dailyCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            }
            // A stored record may lack its map, so the map is created here before use.
            if (dailyCounts.adPositionCurrentShowCountMap == null) {
                dailyCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            }
        }
        final long creationTime = dailyCounts.creationTime;
        // Example: a record created on an earlier day gets the current time as its creation time
        // and an empty map, which drops the earlier per-position counts.
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
            dailyCounts.creationTime = System.currentTimeMillis();
            dailyCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // This check runs on every call because the map field is public and may have been set to
        // null after loading.
        if (dailyCounts.adPositionCurrentShowCountMap == null) {
            dailyCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        // Callers get the live map, so their updates change the cached record directly.
        return dailyCounts.adPositionCurrentShowCountMap;
    }


    /**
     * The instance is created only when the holder class is first used, and class initialization
     * guarantees it is created once.
     */
    public static class InstanceHolder {
        public static final StatsCache instance = new StatsCache();
    }

    public AdCacheStore.SourceShowCountRecord countHolder;

    public final AdCacheStore.TypeShowCountRecord getStatsStore() {

        if (statsStore == null) {
            String content = null;
            try {
                content = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).decodeString(AdCacheStore.typeKeyUnused);
                // Unlike getDailyCounts, the content is not checked for emptiness before parsing.
                // A null result or an exception leads to the fresh record below.
                statsStore = JSON.parseObject(content, AdCacheStore.TypeShowCountRecord.class);
            } catch (Exception e) {
                ErrorReport entry = new ErrorReport();
                entry.data = content;
                entry.tag = StringDecoder.decode("");
                StatisticsReporter.reportObject(entry);
            }

            // A fresh record starts with the current time as its creation time and three empty
            // maps.
            if (statsStore == null) {
                statsStore = new AdCacheStore.TypeShowCountRecord();
                statsStore.creationTime = System.currentTimeMillis();
                statsStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
                statsStore.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
                statsStore.totalTypeShowCountMap = new ConcurrentHashMap<>();
            }
            if (statsStore.todayTypeShowCountMap == null) {
                statsStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
            }
            if (statsStore.totalTypeShowCountMap == null) {
                statsStore.totalTypeShowCountMap = new ConcurrentHashMap<>();
            }
            if (statsStore.todayTypeShowCountMapExcludeBingomobi == null) {
                statsStore.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            }

        }
        final long creationTime = statsStore.creationTime;
        // On a new day only the two today maps are replaced, and totalTypeShowCountMap keeps
        // accumulating across days.
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
            statsStore.creationTime = System.currentTimeMillis();
            statsStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
            statsStore.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        return statsStore;
    }


}
