/*
 * Collects the fields reported for one ad request, cache decision or display in a serializable
 * bean of public fields, most with a plain getter and setter. makeCommonStatisticsAdBean seeds a
 * new bean with the position-level fields from a PositionConfigBean; every other field is filled
 * through setters or assigned directly. A few setters convert instead of storing as given: ranges
 * become half-open interval text, weight and the boolean auto-config flag become strings, and the
 * predicted eCPM map becomes JSON text. getAdRequestTake is the one derived value: the stored
 * finish request time minus the stored start request time.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告统计数据：一次请求/展示在统计上报里带的字段
 */
public class StatisticsAdBean implements Serializable {

    /**
     * Fields without a setter, such as adAppDeveloperName, adAppName and adAppPackageName, can
     * still be written, because every field is public. Their getters only return what was
     * assigned, and strings stay null until then.
     */
    public String adAppDeveloperName;
    public String adAppName;
    public String adAppPackageName;
    /**
     * The long fields ending in Take are stored values that arrive from outside. This class
     * computes none of them, applies no unit conversion, and leaves each at 0 until written.
     */
    public long adClickTake;
    public long adCloseTake;
    public String adDesc;
    /**
     * adEcpm, adEcpmReveal, cachePrice and promotionPrdEcpm are boxed Doubles, so null means never
     * set. Primitive eCPM fields such as trueEcpm and currentPlacementEcpm default to 0.0 and
     * cannot tell an unset value from a real zero. Unboxing one of the Doubles while it is null
     * throws NullPointerException.
     */
    public Double adEcpm;
    public Double adEcpmReveal;
    public String adError;
    public String adFromId;
    /**
     * adImpressingTake and adImpressionTake are separate fields, each with its own getter and
     * neither with a setter, so they are written only by direct assignment.
     */
    public long adImpressingTake;
    public long adImpressionTake;
    public String adMode;
    public String adModule;
    public String adModuleName;
    public double adPoolCachePlacementEcpm;
    public String adPosDbId;
    public String adPosId;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String adReflectionAbnormalClassName;
    public long adRewardTake;
    public int adSdkVersionCode;
    public String adSdkVersionName;
    public String adStyle;
    public String adStyleName;
    public String adTitle;
    public int adType;
    public String aderIds;
    public String adpoolAdposId;
    public String advertiser;
    /**
     * autoConfigWtfCount, autoStrategyType and autoStrategyVersion each have a setter that stores
     * its argument unchanged, so their values are exactly what the caller passed.
     */
    public int autoConfigWtfCount;
    public int autoStrategyType;
    public String autoStrategyVersion;
    public int bidLevel;
    public double bidPrice;
    /**
     * bidRange is written only by the two-argument setBidRange, which builds interval text; no
     * setter takes a ready-made string.
     */
    public String bidRange;
    public String bidSourceId;
    public String bidType;
    /**
     * The cache fields come in a group: placement id, source id, placement eCPM, priority and time
     * taken. Each has its own setter and is independent of the current-placement fields.
     */
    public double cachePlacementEcpm;
    public String cachePlacementId;
    public String cachePlacementPriority;
    public String cachePoolStrWhenAdShow;
    public Double cachePrice;
    public String cacheSourceId;
    public long cacheTake;
    public int configResultCode;
    public String configResultMessage;
    public String crowdId;
    public String csjRequestId;
    public double currentPlacementEcpm;
    public String currentPlacementId;
    public String currentPlacementPriority;
    public String currentSourceId;
    public double ecpmLimit;
    /**
     * The setter keeps the caller's JSONObject by reference, so later changes to that object show
     * through the getter.
     */
    public JSONObject eventDataJsonObject;
    public String fetchLocalStgReason;
    public String fillAdpos;
    public int fillCount;
    public int fillType;
    public long finishRequestTime;
    public String hasAutoConfig;
    public int impressionOrder;
    public String impressionType;
    /**
     * These Boolean flags have no setters and stay null until assigned directly. Unboxing a getter
     * result, for example in an if condition, throws NullPointerException while the flag is unset.
     */
    public Boolean isCilckSame;
    public Boolean isSameResource;
    public Boolean isShowWithView;
    /**
     * setLimitAdId and setLimitPlatform keep the caller's list object rather than a copy, so
     * changes the caller makes to the list later show up here.
     */
    public List<String> limitAdId;
    public List<String> limitPlatform;
    public String limitStg;
    public int limitType;
    public String loadMode;
    /**
     * The bean keeps four separate session ids: mSessionId, sessionId, reqSessionId and
     * sourceSessionId. The accessors for mSessionId are getMSessionId and setMSessionId, which
     * keep the leading m of the field name.
     */
    public String mSessionId;
    public String mediation;
    public String mediationId;
    public String placementId;
    public String placementRequestId;
    public String positionId;
    /**
     * Holds JSON text filled only by the Map setter further down; the getter returns that text,
     * not a map.
     */
    public String predictEcpm;
    public String predictId;
    public int preloadType;
    public String priority;
    public Double promotionPrdEcpm;
    public String reqSessionId;
    /**
     * s2sRequestPriceTime and s2sRequestMaterialTime are also exposed through the S2S getters
     * ending in Take, which return the same stored values.
     */
    public long s2sRequestPriceTime;
    public String sessionId;
    public int showLimit;
    public String sourceId;
    public String sourceSessionId;
    public long startRequestTime;
    public String stgId;
    public String stgName;
    public String stgType;
    public long stratifyBestWaiting;
    /**
     * Holds an int hash code supplied by the caller. Hash codes are not unique, so two different
     * objects can produce the same value here.
     */
    public int targetAdWorkerHashCode;
    public int todayImpTimes;
    public int totalImpTimes;
    public double trueEcpm;
    public int unitRequestNum;
    public String unitRequestType;
    /**
     * Stored as text, but its only setter takes an int. For example, setWeight(5) leaves the
     * string 5 here.
     */
    public String weight;
    /**
     * wtfLevel and wtfRange have setters but no field-specific logic beyond the interval
     * formatting in setWtfRange.
     */
    public int wtfLevel;
    public String wtfRange;
    /**
     * These primitive flags default to false, so an untouched bean reports install, openShare,
     * predict and the rest as false rather than unknown.
     */
    public boolean install;
    public boolean openShare;
    public boolean predict;
    public boolean singleAdOpenShare;
    public boolean sourceRequestUpload;
    public boolean useLocalStg;
    /**
     * Their accessors keep a lowercase v after get and set, and makeCommonStatisticsAdBean calls
     * them by exactly those names, so a rename must change both places.
     */
    public String vAdPosId;
    public String vAdPosName;
    public String getvAdPosId() { return vAdPosId; }
    public void setvAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getvAdPosName() { return vAdPosName; }
    public void setvAdPosName(String vAdPosName) { this.vAdPosName = vAdPosName; }
    public String adIcon;
    public String adImage;
    /**
     * beforeShowTime, startShowTime and s2sRequestMaterialTime are plain stored longs; no getter
     * derives a duration from the two show times.
     */
    public long beforeShowTime;
    public long s2sRequestMaterialTime;
    public long startShowTime;
    public double winAdPoolCachePlacementEcpm;
    public String getAdAppDeveloperName() { return adAppDeveloperName; }
    public String getAdAppName() { return adAppName; }
    public String getAdAppPackageName() { return adAppPackageName; }
    public long getAdClickTake() { return adClickTake; }
    public long getAdCloseTake() { return adCloseTake; }
    public String getAdDesc() { return adDesc; }
    public void setAdDesc(String adDesc) { this.adDesc = adDesc; }
    public Double getAdEcpm() { return adEcpm; }
    public void setAdEcpm(Double adEcpm) { this.adEcpm = adEcpm; }
    public Double getAdEcpmReveal() { return adEcpmReveal; }
    public void setAdEcpmReveal(Double adEcpmReveal) { this.adEcpmReveal = adEcpmReveal; }
    public String getAdError() { return adError; }
    public void setAdError(String adError) { this.adError = adError; }
    public String getAdFromId() { return adFromId; }
    public long getAdImpressingTake() { return adImpressingTake; }
    public long getAdImpressionTake() { return adImpressionTake; }
    public String getAdMode() { return adMode; }
    public void setAdMode(String adMode) { this.adMode = adMode; }
    public String getAdModule() { return adModule; }
    public String getAdModuleName() { return adModuleName; }
    public double getAdPoolCachePlacementEcpm() { return adPoolCachePlacementEcpm; }
    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) { this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm; }
    public String getAdPosDbId() { return adPosDbId; }
    public String getAdPosId() { return adPosId; }
    public void setAdPosId(String adPosId) { this.adPosId = adPosId; }
    public String getAdPosName() { return adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public String getAdReflectionAbnormalClassName() { return adReflectionAbnormalClassName; }
    public long getAdRewardTake() { return adRewardTake; }
    public int getAdSdkVersionCode() { return adSdkVersionCode; }
    public void setAdSdkVersionCode(int adSdkVersionCode) { this.adSdkVersionCode = adSdkVersionCode; }
    public String getAdSdkVersionName() { return adSdkVersionName; }
    public void setAdSdkVersionName(String adSdkVersionName) { this.adSdkVersionName = adSdkVersionName; }
    public String getAdStyle() { return adStyle; }
    public void setAdStyle(String adStyle) { this.adStyle = adStyle; }
    public String getAdStyleName() { return adStyleName; }
    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String adTitle) { this.adTitle = adTitle; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public String getAderIds() { return aderIds; }
    public String getAdpoolAdposId() { return adpoolAdposId; }
    public void setAdpoolAdposId(String adpoolAdposId) { this.adpoolAdposId = adpoolAdposId; }
    public String getAdvertiser() { return advertiser; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public int getAutoConfigWtfCount() { return autoConfigWtfCount; }
    public void setAutoConfigWtfCount(int autoConfigWtfCount) { this.autoConfigWtfCount = autoConfigWtfCount; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public String getAutoStrategyVersion() { return autoStrategyVersion; }
    public int getBidLevel() { return bidLevel; }
    public double getBidPrice() { return bidPrice; }
    public String getBidRange() { return bidRange; }
    public String getBidSourceId() { return bidSourceId; }
    public void setBidSourceId(String bidSourceId) { this.bidSourceId = bidSourceId; }
    public void setBidPrice(double bidPrice) { this.bidPrice = bidPrice; }
    public void setBidLevel(int bidLevel) { this.bidLevel = bidLevel; }
    /**
     * Formats a half-open interval with no space. setBidRange(10.0, 20.0) stores [10.0,20.0), and
     * whole numbers print with a trailing .0 through Java's double-to-string conversion.
     */
    public void setBidRange(double low, double high) { this.bidRange = "[" + low + "," + high + ")"; }
    public void setWtfLevel(int wtfLevel) { this.wtfLevel = wtfLevel; }
    /**
     * Uses the same format as setBidRange; for example, setWtfRange(0.5, 3) stores [0.5,3.0).
     */
    public void setWtfRange(double low, double high) { this.wtfRange = "[" + low + "," + high + ")"; }
    public String getBidType() { return bidType; }
    public void setBidType(String bidType) { this.bidType = bidType; }
    public double getCachePlacementEcpm() { return cachePlacementEcpm; }
    public String getCachePlacementId() { return cachePlacementId; }
    public String getCachePlacementPriority() { return cachePlacementPriority; }
    public String getCachePoolStrWhenAdShow() { return cachePoolStrWhenAdShow; }
    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) { this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow; }
    public Double getCachePrice() { return cachePrice; }
    public void setCachePrice(Double cachePrice) { this.cachePrice = cachePrice; }
    /**
     * This is the only setter for sourceRequestUpload; its getter is isSourceRequestUpload further
     * down.
     */
    public void setSourceRequestUpload(boolean sourceRequestUpload) { this.sourceRequestUpload = sourceRequestUpload; }
    public String getCacheSourceId() { return cacheSourceId; }
    public long getCacheTake() { return cacheTake; }
    public int getConfigResultCode() { return configResultCode; }
    public void setConfigResultCode(int configResultCode) { this.configResultCode = configResultCode; }
    public String getConfigResultMessage() { return configResultMessage; }
    public void setConfigResultMessage(String configResultMessage) { this.configResultMessage = configResultMessage; }
    public String getCrowdId() { return crowdId; }
    public String getCsjRequestId() { return csjRequestId; }
    public double getCurrentPlacementEcpm() { return currentPlacementEcpm; }
    public void setCurrentPlacementEcpm(double currentPlacementEcpm) { this.currentPlacementEcpm = currentPlacementEcpm; }
    public String getCurrentPlacementId() { return currentPlacementId; }
    public void setCurrentPlacementId(String currentPlacementId) { this.currentPlacementId = currentPlacementId; }
    public String getCurrentPlacementPriority() { return currentPlacementPriority; }
    public String getCurrentSourceId() { return currentSourceId; }
    public void setCurrentSourceId(String currentSourceId) { this.currentSourceId = currentSourceId; }
    public double getEcpmLimit() { return ecpmLimit; }
    public JSONObject getEventDataJsonObject() { return eventDataJsonObject; }
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) { this.eventDataJsonObject = eventDataJsonObject; }
    public String getFetchLocalStgReason() { return fetchLocalStgReason; }
    public void setFetchLocalStgReason(String fetchLocalStgReason) { this.fetchLocalStgReason = fetchLocalStgReason; }
    public String getFillAdpos() { return fillAdpos; }
    public void setFillAdpos(String fillAdpos) { this.fillAdpos = fillAdpos; }
    public int getFillCount() { return fillCount; }
    public void setFillCount(int fillCount) { this.fillCount = fillCount; }
    public int getFillType() { return fillType; }
    public void setFillType(int fillType) { this.fillType = fillType; }
    public long getFinishRequestTime() { return finishRequestTime; }
    public void setFinishRequestTime(long finishRequestTime) { this.finishRequestTime = finishRequestTime; }
    public String getHasAutoConfig() { return hasAutoConfig; }
    public int getImpressionOrder() { return impressionOrder; }
    public void setImpressionOrder(int impressionOrder) { this.impressionOrder = impressionOrder; }
    public String getImpressionType() { return impressionType; }
    public void setImpressionType(String impressionType) { this.impressionType = impressionType; }
    public Boolean getIsCilckSame() { return isCilckSame; }
    public Boolean getIsSameResource() { return isSameResource; }
    public Boolean getIsShowWithView() { return isShowWithView; }
    public List<String> getLimitAdId() { return limitAdId; }
    public List<String> getLimitPlatform() { return limitPlatform; }
    public String getLimitStg() { return limitStg; }
    public int getLimitType() { return limitType; }
    public void setLimitType(int limitType) { this.limitType = limitType; }
    public String getLoadMode() { return loadMode; }
    public void setLoadMode(String loadMode) { this.loadMode = loadMode; }
    public String getMSessionId() { return mSessionId; }
    public void setMSessionId(String mSessionId) { this.mSessionId = mSessionId; }
    public String getMediation() { return mediation; }
    public void setMediation(String mediation) { this.mediation = mediation; }
    public String getMediationId() { return mediationId; }
    public void setMediationId(String mediationId) { this.mediationId = mediationId; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public String getPlacementRequestId() { return placementRequestId; }
    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getPredictEcpm() { return predictEcpm; }
    public String getPredictId() { return predictId; }
    public int getPreloadType() { return preloadType; }
    public void setPreloadType(int preloadType) { this.preloadType = preloadType; }
    public String getPriority() { return priority; }
    public void setPriority(String priority) { this.priority = priority; }
    public Double getPromotionPrdEcpm() { return promotionPrdEcpm; }
    public String getReqSessionId() { return reqSessionId; }
    public void setReqSessionId(String reqSessionId) { this.reqSessionId = reqSessionId; }
    public long getS2sRequestPriceTime() { return s2sRequestPriceTime; }
    public void setS2sRequestPriceTime(long s2sRequestPriceTime) { this.s2sRequestPriceTime = s2sRequestPriceTime; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getShowLimit() { return showLimit; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String getSourceSessionId() { return sourceSessionId; }
    public void setSourceSessionId(String sourceSessionId) { this.sourceSessionId = sourceSessionId; }
    public long getStartRequestTime() { return startRequestTime; }
    public void setStartRequestTime(long startRequestTime) { this.startRequestTime = startRequestTime; }
    public String getStgId() { return stgId; }
    public String getStgName() { return stgName; }
    public String getStgType() { return stgType; }
    public void setStgType(String stgType) { this.stgType = stgType; }
    public long getStratifyBestWaiting() { return stratifyBestWaiting; }
    public void setStratifyBestWaiting(long stratifyBestWaiting) { this.stratifyBestWaiting = stratifyBestWaiting; }
    public int getTargetAdWorkerHashCode() { return targetAdWorkerHashCode; }
    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) { this.targetAdWorkerHashCode = targetAdWorkerHashCode; }
    public int getTodayImpTimes() { return todayImpTimes; }
    public void setTodayImpTimes(int todayImpTimes) { this.todayImpTimes = todayImpTimes; }
    public int getTotalImpTimes() { return totalImpTimes; }
    public void setTotalImpTimes(int totalImpTimes) { this.totalImpTimes = totalImpTimes; }
    public double getTrueEcpm() { return trueEcpm; }
    public int getUnitRequestNum() { return unitRequestNum; }
    public void setUnitRequestNum(int unitRequestNum) { this.unitRequestNum = unitRequestNum; }
    public String getUnitRequestType() { return unitRequestType; }
    public void setUnitRequestType(String unitRequestType) { this.unitRequestType = unitRequestType; }
    public String getWeight() { return weight; }
    /**
     * Converts the int through String.valueOf, so getWeight returns text. Passing 0 stores the
     * string 0, not null.
     */
    public void setWeight(int weight) { this.weight = String.valueOf(weight); }
    public void setAdStyleName(String adStyleName) { this.adStyleName = adStyleName; }
    public void setEcpmLimit(double ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public void setAutoStrategyVersion(String autoStrategyVersion) { this.autoStrategyVersion = autoStrategyVersion; }
    public void setCachePlacementId(String cachePlacementId) { this.cachePlacementId = cachePlacementId; }
    public void setCacheSourceId(String cacheSourceId) { this.cacheSourceId = cacheSourceId; }
    public void setCachePlacementEcpm(double cachePlacementEcpm) { this.cachePlacementEcpm = cachePlacementEcpm; }
    public void setCachePlacementPriority(String cachePlacementPriority) { this.cachePlacementPriority = cachePlacementPriority; }
    public void setCacheTake(long cacheTake) { this.cacheTake = cacheTake; }
    public int getWtfLevel() { return wtfLevel; }
    public String getWtfRange() { return wtfRange; }
    public boolean isInstall() { return install; }
    public void setInstall(boolean install) { this.install = install; }
    public boolean isOpenShare() { return openShare; }
    public void setOpenShare(boolean openShare) { this.openShare = openShare; }
    public boolean isPredict() { return predict; }
    public boolean isSingleAdOpenShare() { return singleAdOpenShare; }
    public void setSingleAdOpenShare(boolean singleAdOpenShare) { this.singleAdOpenShare = singleAdOpenShare; }
    public boolean isSourceRequestUpload() { return sourceRequestUpload; }
    public boolean isUseLocalStg() { return useLocalStg; }
    public void setUseLocalStg(boolean useLocalStg) { this.useLocalStg = useLocalStg; }
    public String getAdIcon() { return adIcon; }
    public void setAdIcon(String adIcon) { this.adIcon = adIcon; }
    public String getAdImage() { return adImage; }
    public void setAdImage(String adImage) { this.adImage = adImage; }
    public long getBeforeShowTime() { return beforeShowTime; }
    public void setBeforeShowTime(long beforeShowTime) { this.beforeShowTime = beforeShowTime; }
    public long getS2sRequestMaterialTime() { return s2sRequestMaterialTime; }
    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) { this.s2sRequestMaterialTime = s2sRequestMaterialTime; }
    public long getStartShowTime() { return startShowTime; }
    public void setStartShowTime(long startShowTime) { this.startShowTime = startShowTime; }
    public double getWinAdPoolCachePlacementEcpm() { return winAdPoolCachePlacementEcpm; }
    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) { this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm; }


    /**
     * Returns the stored s2sRequestMaterialTime unchanged, with nothing subtracted; the next
     * getter does the same for s2sRequestPriceTime.
     */
    public long getS2SRequestMaterialTake() { return s2sRequestMaterialTime; }
    public long getS2SRequestPriceTake() { return s2sRequestPriceTime; }
    /**
     * Subtracts the start time from the finish time. For example, a start of 1000 and a finish of
     * 1350 give 350. If the finish time is still 0, the result is negative, and the unit is
     * whatever both times were stored in.
     */
    public long getAdRequestTake() { return finishRequestTime - startRequestTime; }

    public void setAdModule(String adModule) { this.adModule = adModule; }
    public void setAdModuleName(String adModuleName) { this.adModuleName = adModuleName; }
    public void setAdPosDbId(String adPosDbId) { this.adPosDbId = adPosDbId; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public void setCsjRequestId(String csjRequestId) { this.csjRequestId = csjRequestId; }
    public void setCurrentPlacementPriority(String currentPlacementPriority) { this.currentPlacementPriority = currentPlacementPriority; }
    public void setHasAutoConfig(String hasAutoConfig) { this.hasAutoConfig = hasAutoConfig; }
    /**
     * The boolean overload stores text, so setHasAutoConfig(true) and setHasAutoConfig("true")
     * leave the same value. getHasAutoConfig always returns a string, or null if neither setter
     * has run.
     */
    public void setHasAutoConfig(boolean hasAutoConfig) { this.hasAutoConfig = String.valueOf(hasAutoConfig); }
    public void setLimitAdId(List<String> limitAdId) { this.limitAdId = limitAdId; }
    public void setLimitPlatform(List<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public void setPlacementRequestId(String placementRequestId) { this.placementRequestId = placementRequestId; }
    public void setPredict(boolean predict) { this.predict = predict; }
    /** 预测 eCPM 表，按 JSON 保存 */
    public void setPredictEcpm(Map<String, Double> predictEcpm) { this.predictEcpm = predictEcpm == null ? null : new JSONObject(predictEcpm).toString(); }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setStgName(String stgName) { this.stgName = stgName; }

    /**
     * 按广告位配置填好公共字段
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean config) {
        // Always returns a new bean. With a null config, every field keeps its default, so callers
        // get an empty bean rather than null.
        StatisticsAdBean bean = new StatisticsAdBean();
        if (config != null) {
            // adPosId is read directly as a field of the config, while the rest come through
            // getters. The order of these calls does not matter, because each one sets a different
            // field.
            bean.setAdPosId(config.adPosId);
            bean.setvAdPosId(config.getVAdPosId());
            bean.setvAdPosName(config.getVadPosName());
            bean.setAdPosName(config.getAdPosName());
            bean.setAdPositionType(config.getAdPositionType());
            bean.setAdPositionTypeName(config.getAdPositionTypeName());
            bean.setStgId(config.getStgId());
            bean.setStgName(config.getStgName());
            bean.setCrowdId(config.getCrowdId());
            // The config's module id goes into adModule and its module name into adModuleName.
            bean.setAdModule(config.getModuleId());
            bean.setAdModuleName(config.getModuleName());
        }
        return bean;
    }
}
