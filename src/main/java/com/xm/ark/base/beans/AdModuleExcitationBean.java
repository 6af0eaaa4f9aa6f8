/*
 * Holds one module's reward data as plain properties with no logic or checks.
 * SceneSdkBaseWebInterface fills it with fastjson from the page's argument before showing reward
 * views, so the property names must match the page's JSON keys. Unset ints stay 0 and strings stay
 * null, so a missing key can't be told apart from a zero value. It is Serializable with no
 * declared serialVersionUID, so adding or removing a field changes the computed one, and copies
 * serialized before the change no longer read back.
 */
package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * 模块激励（日常奖励）数据
 */
public class AdModuleExcitationBean implements Serializable {

    /**
     * fastjson binds keys through these accessors, so renaming a getter or setter changes which
     * key fills the field.
     */
    private String moduleName;
    private String moduleAction;
    private String quitBannerImgName;
    private String recommendModuleName;
    private String recommendProtocol;
    private String textLine1;
    private String textLine2;
    /**
     * The award counts and userCoin are plain ints and default to 0 when the page omits them.
     */
    private int todayAward;
    private int totalAward;
    private int totalAwardCount;
    private int usableAwardCount;
    private int award;
    private int suspendHidden;
    private int userCoin;
    private String quitBannerImgUrl;
    private String recommendModuleBanner;
    private int bouncedStyle;

    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getModuleAction() { return moduleAction; }
    public void setModuleAction(String moduleAction) { this.moduleAction = moduleAction; }
    public String getQuitBannerImgName() { return quitBannerImgName; }
    public void setQuitBannerImgName(String quitBannerImgName) { this.quitBannerImgName = quitBannerImgName; }
    public String getRecommendModuleName() { return recommendModuleName; }
    public void setRecommendModuleName(String recommendModuleName) { this.recommendModuleName = recommendModuleName; }
    public String getRecommendProtocol() { return recommendProtocol; }
    public void setRecommendProtocol(String recommendProtocol) { this.recommendProtocol = recommendProtocol; }
    public String getTextLine1() { return textLine1; }
    public void setTextLine1(String textLine1) { this.textLine1 = textLine1; }
    public String getTextLine2() { return textLine2; }
    public void setTextLine2(String textLine2) { this.textLine2 = textLine2; }
    public int getTodayAward() { return todayAward; }
    public void setTodayAward(int todayAward) { this.todayAward = todayAward; }
    public int getTotalAward() { return totalAward; }
    public void setTotalAward(int totalAward) { this.totalAward = totalAward; }
    public int getTotalAwardCount() { return totalAwardCount; }
    public void setTotalAwardCount(int totalAwardCount) { this.totalAwardCount = totalAwardCount; }
    public int getUsableAwardCount() { return usableAwardCount; }
    public void setUsableAwardCount(int usableAwardCount) { this.usableAwardCount = usableAwardCount; }
    public int getAward() { return award; }
    public void setAward(int award) { this.award = award; }
    public int getSuspendHidden() { return suspendHidden; }
    public void setSuspendHidden(int suspendHidden) { this.suspendHidden = suspendHidden; }
    public int getUserCoin() { return userCoin; }
    public void setUserCoin(int userCoin) { this.userCoin = userCoin; }
    public String getQuitBannerImgUrl() { return quitBannerImgUrl; }
    public void setQuitBannerImgUrl(String quitBannerImgUrl) { this.quitBannerImgUrl = quitBannerImgUrl; }
    public String getRecommendModuleBanner() { return recommendModuleBanner; }
    public void setRecommendModuleBanner(String recommendModuleBanner) { this.recommendModuleBanner = recommendModuleBanner; }
    public int getBouncedStyle() { return bouncedStyle; }
    public void setBouncedStyle(int bouncedStyle) { this.bouncedStyle = bouncedStyle; }
}
