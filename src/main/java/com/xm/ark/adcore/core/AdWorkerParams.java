/*
 * Holds the per-request options an ad worker is given: the banner container, display and splash
 * animation flags, the ad scene, two cache flags, a custom native render factory, draw video
 * button tips and colors, and a JSON object of event data. Each field is plain state set through
 * setters, except the event data, which markFromAdNotice creates lazily, later
 * setEventDataJsonObject calls merge into, and resetEventDataJsonObject clears.
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class AdWorkerParams {
    private ViewGroup bannerContainer;
    private boolean disPlayMarquee;
    /**
     * Off unless a caller turns it on; the other booleans also start false by Java default.
     */
    private boolean shouldShowTTSplashAnim = false;

    /**
     * 获取广告的投放位置（场景）
     */
    private String adScene;

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    // 获取广告请求缓存参数
    private boolean isUseCache;

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    private INativeAdRenderFactory cusStyleRenderFactory;

    private String videoTips;
    private int drawVideoBtnTextColor;
    /**
     * Stored and returned as the same array reference, so changes through either side are seen by
     * the other.
     */
    private int[] drawVideoBtnColors;
    private boolean forceCache;                 // 是否强制使用缓存
    /**
     * Null until the first setEventDataJsonObject or markFromAdNotice call; after
     * resetEventDataJsonObject the next setter call adopts its argument again instead of merging.
     */
    private JSONObject eventDataJsonObject;

    public void resetEventDataJsonObject() {
        this.eventDataJsonObject = null;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }

    public boolean isForceCache() {
        return forceCache;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public void setDrawVideoBtnTextColor(int drawVideoBtnTextColor) {
        this.drawVideoBtnTextColor = drawVideoBtnTextColor;
    }

    public void setDrawVideoBtnColors(int[] drawVideoBtnColors) {
        this.drawVideoBtnColors = drawVideoBtnColors;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        // While empty, the caller's object itself is kept; a null argument just leaves the field
        // null.
        if (this.eventDataJsonObject == null) {
            this.eventDataJsonObject = eventDataJsonObject;
        } else {
            // Once set, later objects are handed to mergeJSONObject with the new object first and
            // the held one second, and the held reference is kept.
            StatisticsDataAUtils.mergeJSONObject(eventDataJsonObject, this.eventDataJsonObject);
        }
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }


    public void setUseCache(boolean isUse) {
        this.isUseCache = isUse;
    }

    public boolean isUseCache() {
        return isUseCache;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public void markFromAdNotice() {
        if (eventDataJsonObject == null) {
            // Creates the holder on demand, so the flag can be added before any event data was
            // set.
            eventDataJsonObject = new JSONObject();
        }
        try {
            eventDataJsonObject.put(StringDecoder.decode(""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setDisPlayMarquee(boolean disPlayMarquee) {
        this.disPlayMarquee = disPlayMarquee;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }

    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }
}
