/*
 * Serializable holder of one ad position's configuration. It keeps the strategy and module
 * identifiers, limits and eCPM figures, and two ordered lists of ad-source configs, configs and
 * bidConfigs, whose elements are PositionConfigItem. Every field is public and most also have a
 * getter or setter, so code may use either path. The two differ only for isAutoStrategy and
 * isBidStrategy, which add a type check to the raw boolean. isEmpty tells callers whether there is
 * any source at all.
 */
package com.xm.ark.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置：策略信息与按优先级排列的广告源配置
 */
public class PositionConfigBean implements Serializable {

    public String adPosId;
    /**
     * Null until set. getAdConfig and setAdConfig are this list's accessors despite their
     * different name, and isEmpty treats null like an empty list.
     */
    public ArrayList<PositionConfigItem> configs;
    /**
     * Starts as an empty list, unlike configs, so getBidConfigs returns null only after
     * setBidConfigs(null).
     */
    public ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * Null until set, like limitPlatform below; this class stores both lists but applies neither
     * to configs or bidConfigs.
     */
    public List<String> limitAdId;
    public List<String> limitPlatform;
    /**
     * Null until set. Entries are stored as given, and its boxed Double values may themselves be
     * null.
     */
    public Map<String, Double> predictEcpmMap;
    public String adPoolId;
    public String adPoolName;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String autoStrategyId;
    public int autoStrategyType;
    public int bidStrategyType;
    public String cpAdPosId;
    public String crowdId;
    /**
     * Primitive, so an unset limit reads 0.0, not null.
     */
    public double ecpmLimit;
    public String ip;
    public String limitStg;
    public String moduleId;
    public String moduleName;
    public int muted;
    public String predictId;
    public int showLimit;
    public String stgId;
    public String stgName;
    public String useLocalStgReason;
    public String vAdPosId;
    public String vadPosName;
    /**
     * isAlgStrategy returns it as is, with no type fallback like the two flags below.
     */
    public boolean algStrategy;
    /**
     * Raw flag only. isAutoStrategy also answers true when autoStrategyType is 2, so reading this
     * field directly can disagree with it.
     */
    public boolean autoStrategy;
    /**
     * Raw flag only; isBidStrategy also answers true for any positive bidStrategyType.
     */
    public boolean bidStrategy;
    public boolean cacheEmptyAutoPush;
    public boolean cacheNotEmptyAutoBidding;
    /**
     * Has a setter as well as a getter; nothing else in this class reads it.
     */
    public boolean configFromCache;
    public boolean enableCache;
    public boolean localCacheConfig;
    public boolean usePreStg;
    /**
     * Has a setter but no getter, so it can be read only as the public field.
     */
    public boolean enableCacheHighEcpmAdPool;
    /**
     * Stored and returned unchanged; this class fixes no unit for it.
     */
    public int intervalTime;
    public String getAdPoolId() { return adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public String getAdPosName() { return adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public int getBidStrategyType() { return bidStrategyType; }
    public String getCpAdPosId() { return cpAdPosId; }
    public String getCrowdId() { return crowdId; }
    public double getEcpmLimit() { return ecpmLimit; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getLimitStg() { return limitStg; }
    public String getModuleId() { return moduleId; }
    public String getModuleName() { return moduleName; }
    public int getMuted() { return muted; }
    public String getPredictId() { return predictId; }
    public int getShowLimit() { return showLimit; }
    public String getStgId() { return stgId; }
    public String getStgName() { return stgName; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    public String getVAdPosId() { return vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public boolean isAlgStrategy() { return algStrategy; }
    /** 自动策略：配置给出的策略类型为 2（与广告源的 isAutoStrategy 同义） */
    public boolean isAutoStrategy() { return autoStrategy || autoStrategyType == 2; }
    /**
     * Either source is enough. bidStrategy false with bidStrategyType 1 gives true, while type 0
     * or any negative value gives false unless the flag is set.
     */
    public boolean isBidStrategy() { return bidStrategy || bidStrategyType > 0; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isEnableCache() { return enableCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public boolean isUsePreStg() { return usePreStg; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }

    /**
     * Returns configs itself, not a copy, so changing the returned list changes the bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return configs; }
    public void setAdConfig(ArrayList<PositionConfigItem> configs) { this.configs = configs; }
    /**
     * Also the live list, not a copy. A bean whose setter was never called returns the empty list
     * from the field's initializer.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public List<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(List<String> limitAdId) { this.limitAdId = limitAdId; }
    public List<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(List<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    public Map<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    /** the audience (crowd) the server chose the strategy for */
    public void setAudienceId(String audienceId) { this.crowdId = audienceId; }
    /**
     * Writes the same crowdId field as setAudienceId above, so whichever of the two runs last
     * wins.
     */
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) { this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public void setMuted(int muted) { this.muted = muted; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }

    /** 没有任何广告源配置 */
    public boolean isEmpty() {
        // Both lists must be null or empty. Example: configs null while bidConfigs holds one item
        // gives false, and configs empty with bidConfigs still at its initial empty list gives
        // true.
        return (configs == null || configs.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 单个广告源的配置
     */
    public static class PositionConfigItem implements Serializable {
        /**
         * The nested class is static and itself Serializable, which the outer bean needs because
         * its lists hold these items. Serializing the bean also succeeds only if the List and Map
         * objects assigned to its fields are serializable.
         */
        public String adId;
        public String adPlatform;
        /**
         * Fields that share a name with the outer bean, such as adPosName, stgId and crowdId, are
         * separate storage; setting one on PositionConfigBean leaves every item unchanged.
         */
        public String adPosName;
        public int adPositionType;
        public String adPositionTypeName;
        public String adProductID;
        public int adStyle;
        public int adType;
        public String adTypeName;
        public String autoStrategyId;
        public int autoStrategyType;
        public int bestWaiting;
        public String cpAdPosId;
        public String crowdId;
        public double ecpmLimit;
        public int errorClickRate;
        public String ip;
        public int maxShowCount;
        public String moduleId;
        public String moduleName;
        public int muted;
        /**
         * Stored as given together with weightL below. Nothing in this class orders items by them,
         * so a list keeps the order in which its items were added.
         */
        public int priorityS;
        public int property;
        public String recordShowCountKey;
        /**
         * Primitive, so an unset value reads 0.0.
         */
        public double revealEcpm;
        public int screenAdCountDown;
        public String stgId;
        public String stgName;
        /**
         * Boxed, unlike the other eCPM fields, so it can be null and must be checked before
         * unboxing.
         */
        public Double thirdEcpm;
        public String vAdPosId;
        public String vadPosName;
        public int weightL;
        public boolean openShare;
        public boolean shakeStatus;
        public String adPositionID;
        public int bidStrategyType;
        public String getAdId() { return adId; }
        public String getAdPlatform() { return adPlatform; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public int getAdStyle() { return adStyle; }
        public int getAdType() { return adType; }
        public String getAdTypeName() { return adTypeName; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public int getBestWaiting() { return bestWaiting; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public double getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(double ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public int getErrorClickRate() { return errorClickRate; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public int getMuted() { return muted; }
        public void setMuted(int muted) { this.muted = muted; }
        public int getPriorityS() { return priorityS; }
        public int getProperty() { return property; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public double getRevealEcpm() { return revealEcpm; }
        public int getScreenAdCountDown() { return screenAdCountDown; }
        public String getStgId() { return stgId; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public String getStgName() { return stgName; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public Double getThirdEcpm() { return thirdEcpm; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public int getWeightL() { return weightL; }
        public boolean isOpenShare() { return openShare; }
        public boolean isShakeStatus() { return shakeStatus; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    }
}
