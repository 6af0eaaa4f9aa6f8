/*
 * Holds the global configuration as a plain serializable tree of public fields, with nested
 * classes for pool lists, impression limits, channel concurrency, frequency control and per-source
 * settings. The only behaviour is listToString. Boxed fields such as sourceRequestRate can be
 * null, while the primitive fields default to 0 or false.
 */
package com.xm.ark.adcore.ad.loader.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 全局（云控）配置
 */
public class GlobalConfigBean implements Serializable {

    public String appSourceConfig;
    public String projectId;
    public String ip;
    public String ksMediaId;
    public boolean isUserMustang;
    public String winPrice;
    public String lossPrice;
    public int bidCacheLimit;
    public int bidCacheTimeMinute;
    public Integer sourceRequestRate;
    public List<String> sourceRequestUploadMissPosition;
    public int waterfallDropNum;
    public int onlySpecialGroupUploadStatistics;
    public List<String> closePositionList;
    public List<String> filterUploadEventList;
    public List<BasePoolConfig> basePoolConfigList;
    public List<BasePoolConfig> highPoolConfigList;
    public List<ImpressionLimit> impressionLimits;
    /**
     * configs is a raw List, so its element type is never checked. The annotation only silences
     * the raw-type warning.
     */
    @SuppressWarnings("rawtypes")
    public List configs;
    public ChannelConcurrentConfig channelConcurrentConfig;
    public AdFrequencyConfig adFrequencyConfig;

    /**
     * Returns the text null for a null list and otherwise List.toString; for example, a list of a
     * and b gives [a, b].
     */
    public static String listToString(List<String> list) {
        return list == null ? "null" : list.toString();
    }

    public static class BasePoolConfig implements Serializable {
        public int positionType;
        public List<String> sourceList;
    }

    /**
     * Carries both an items list and a platformLimits list. Nothing initializes either one, so
     * each is null until assigned.
     */
    public static class ImpressionLimit implements Serializable {
        public int adPositionType;
        public List<ImpressionLimitItem> items;
        public String key;
        public List<PlatformLimit> platformLimits;
    }

    public static class ImpressionLimitItem implements Serializable {
        public String key;
    }

    /**
     * Holds one int per platform; any count left unset stays 0.
     */
    public static class ChannelConcurrentConfig implements Serializable {
        public int baiduParallelNum;
        public int csjParallelNum;
        public int elsePlatformParallelNum;
        public int gdtParallelNum;
        public int ksParallelNum;
    }

    public static class CacheConfig implements Serializable {
        public boolean biddingEnabled;
        public int timeoutSeconds;
    }

    public static class HighPriceRecycle implements Serializable {
        public double ecpm;
        public int positionType;
    }

    public static class PlatformLimit implements Serializable {
        public int limitedBidding;
        public List<String> limitedPlatform;
        public int limitedTime;
    }

    public static class PositionRule implements Serializable {
        public Double ecpmThreshold;
        public int positionType;
    }

    /** 频次控制配置（AdFrequencyConfig、AdFrequency 是它的别名） */
    public static class FrequencyConfig implements Serializable {
        public int expireMinutes;
        public List<PositionRule> positionRules;
        /**
         * O0OO00 and ecpmThreshold are boxed Doubles, so absent values stay null instead of 0.0,
         * unlike shareEcpm, which is primitive.
         */
        public Double O0OO00;
        public List<String> allowedPositions;
        public int cacheMonitorSwitch;
        public Double ecpmThreshold;
        public boolean frequencyControlEnabled;
        public boolean frequencyFlag;
        public int ignoreForegroundSwitch;
        public int limitPercent;
        public List<String> limitedSourceIds;
        public int maxClicked;
        public int maxExposed;
        public boolean strategyEnabled;
        public int bidCacheStatus;
        public String clientBid;
        public List<String> fillAudience;
        public int fillSkipRate;
        public int firstUnshowRecycleStatus;
        public int freqAdIdCeil;
        public int freqTime;
        public int highPriceBackendNotify;
        public int highPriceCacheTime;
        public List<HighPriceRecycle> highPriceRecycles;
        public int highPriceUnshowRecycleStatus;
        public int mergeStatus;
        public double shareEcpm;
        public int shareStatus;
        public List<String> unusedSharePoolPositionList;
    }

    /**
     * Adds no members. The adFrequencyConfig field is declared with this type, so an AdFrequency
     * instance can be stored there too.
     */
    public static class AdFrequencyConfig extends FrequencyConfig {
    }

    public static class AdFrequency extends AdFrequencyConfig {
    }

    /** 广告源配置（AdConfig 是同一份数据） */
    public static class SourceConfig implements Serializable {
        public int bestWaiting;
        public int id;
        public int loadTimeout;
        public int maxCount;
        public int timeout;
        public int adType;
        public int expireTime;
        public int overTime;
    }

    /**
     * Adds no members, so an AdConfig carries exactly the fields of SourceConfig.
     */
    public static class AdConfig extends SourceConfig {
    }
}
