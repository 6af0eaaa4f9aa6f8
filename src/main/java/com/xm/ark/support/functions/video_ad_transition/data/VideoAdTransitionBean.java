/*
 * Holds what the pop-up before a video shows: a coin reward, a tip text and the ad request to
 * play.
 */
package com.xm.ark.support.functions.video_ad_transition.data;

import com.xm.ark.base.common.ad.SceneAdRequest;

import java.io.Serializable;

/**
 * 看视频前的过渡弹窗：奖励、提示与要播放的广告
 */
public class VideoAdTransitionBean implements Serializable {
    private int coin;
    private String tips;
    /**
     * Transient, so serializing the bean drops the ad request; a deserialized copy has none, and
     * getAdId then returns null.
     */
    private transient SceneAdRequest adRequest;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public SceneAdRequest getAdRequest() {
        return adRequest;
    }

    public void setAdRequest(SceneAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * 广告位 id
     */
    public String getAdId() {
        // Null when no request is set; otherwise the request's ad product id.
        return adRequest == null ? null : adRequest.getAdProductId();
    }
}
