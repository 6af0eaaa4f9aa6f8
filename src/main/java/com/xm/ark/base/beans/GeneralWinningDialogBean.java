/*
 * Carries the settings of a general reward dialog as plain properties: the reward and multiplier,
 * several ad positions, button visibility, text and delay, close behaviour, coin detail fields and
 * a nested SimulateClick. It has no logic; each getter returns exactly what was last set, and
 * absent values stay 0, false or null. Because it and SimulateClick are Serializable, the whole
 * object can be passed in an Intent or Bundle, provided every field type remains Serializable.
 */
package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * 通用中奖弹窗配置：奖励、翻倍、广告位、按钮与关闭样式
 */
public class GeneralWinningDialogBean implements Serializable {

    /**
     * reward is an int, while its unit and tip are separate strings.
     */
    private int reward;
    private String rewardUnit;
    private String rewardTip;
    /**
     * Kept as text; nothing here converts it to a number, and showMultiple is a separate flag.
     */
    private String multiple;
    private boolean showMultiple;
    /**
     * All four positions are strings, and this class does not check their format.
     */
    private String position;
    private String adPositionAfterDouble;
    private String flowPosition;
    private String closeDialogPosition;
    private String closeAdTip;
    /**
     * An int with 0 when unset; this class does not define which values are valid.
     */
    private int closeType;
    private boolean displayMiddleCloseBtn;
    /**
     * isShowAd, isShowDoubleBtn and isShowMoreBtn are ints, not booleans, and default to 0; this
     * class does not decide which nonzero values mean shown.
     */
    private int isShowAd;
    private int isShowDoubleBtn;
    private String doubleBtnText;
    private int isShowMoreBtn;
    private String moreBtnText;
    private int moreBtnJumpType;
    /**
     * A long that defaults to 0; the unit is not fixed here.
     */
    private long delayDisplayMoreBtnTime;
    private String coinDetailId;
    private String coinDetailType;
    private String businessType;
    private String coinFrom;
    private String fromTitle;
    private String windowName;
    private String tips;
    private String showTip;
    /**
     * Despite the similar names, hasHideHeadImage is an int and hasShowTitleImage is a String, so
     * callers must compare them differently.
     */
    private int hasHideHeadImage;
    private String hasShowTitleImage;
    private int newUser;
    /**
     * Held as raw text; this class never parses it.
     */
    private String requestDoubleJsonString;
    private String thirdPartyDoubleBefore;
    /**
     * The spelling thirdParthDoubleAfter is also used by its getter and setter, so any JSON key or
     * caller must use that same spelling.
     */
    private String thirdParthDoubleAfter;
    /**
     * Null unless set, so callers must check it before reading the counts.
     */
    private SimulateClick simulateClick;

    public int getReward() { return reward; }
    public void setReward(int reward) { this.reward = reward; }
    public String getRewardUnit() { return rewardUnit; }
    public void setRewardUnit(String rewardUnit) { this.rewardUnit = rewardUnit; }
    public String getRewardTip() { return rewardTip; }
    public void setRewardTip(String rewardTip) { this.rewardTip = rewardTip; }
    public String getMultiple() { return multiple; }
    public void setMultiple(String multiple) { this.multiple = multiple; }
    public boolean isShowMultiple() { return showMultiple; }
    public void setShowMultiple(boolean showMultiple) { this.showMultiple = showMultiple; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getAdPositionAfterDouble() { return adPositionAfterDouble; }
    public void setAdPositionAfterDouble(String adPositionAfterDouble) { this.adPositionAfterDouble = adPositionAfterDouble; }
    public String getFlowPosition() { return flowPosition; }
    public void setFlowPosition(String flowPosition) { this.flowPosition = flowPosition; }
    public String getCloseDialogPosition() { return closeDialogPosition; }
    public void setCloseDialogPosition(String closeDialogPosition) { this.closeDialogPosition = closeDialogPosition; }
    public String getCloseAdTip() { return closeAdTip; }
    public void setCloseAdTip(String closeAdTip) { this.closeAdTip = closeAdTip; }
    public int getCloseType() { return closeType; }
    public void setCloseType(int closeType) { this.closeType = closeType; }
    public boolean isDisplayMiddleCloseBtn() { return displayMiddleCloseBtn; }
    public void setDisplayMiddleCloseBtn(boolean displayMiddleCloseBtn) { this.displayMiddleCloseBtn = displayMiddleCloseBtn; }
    public int getIsShowAd() { return isShowAd; }
    public void setIsShowAd(int isShowAd) { this.isShowAd = isShowAd; }
    public int getIsShowDoubleBtn() { return isShowDoubleBtn; }
    public void setIsShowDoubleBtn(int isShowDoubleBtn) { this.isShowDoubleBtn = isShowDoubleBtn; }
    public String getDoubleBtnText() { return doubleBtnText; }
    public void setDoubleBtnText(String doubleBtnText) { this.doubleBtnText = doubleBtnText; }
    public int getIsShowMoreBtn() { return isShowMoreBtn; }
    public void setIsShowMoreBtn(int isShowMoreBtn) { this.isShowMoreBtn = isShowMoreBtn; }
    public String getMoreBtnText() { return moreBtnText; }
    public void setMoreBtnText(String moreBtnText) { this.moreBtnText = moreBtnText; }
    public int getMoreBtnJumpType() { return moreBtnJumpType; }
    public void setMoreBtnJumpType(int moreBtnJumpType) { this.moreBtnJumpType = moreBtnJumpType; }
    public long getDelayDisplayMoreBtnTime() { return delayDisplayMoreBtnTime; }
    public void setDelayDisplayMoreBtnTime(long delayDisplayMoreBtnTime) { this.delayDisplayMoreBtnTime = delayDisplayMoreBtnTime; }
    public String getCoinDetailId() { return coinDetailId; }
    public void setCoinDetailId(String coinDetailId) { this.coinDetailId = coinDetailId; }
    public String getCoinDetailType() { return coinDetailType; }
    public void setCoinDetailType(String coinDetailType) { this.coinDetailType = coinDetailType; }
    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public String getCoinFrom() { return coinFrom; }
    public void setCoinFrom(String coinFrom) { this.coinFrom = coinFrom; }
    public String getFromTitle() { return fromTitle; }
    public void setFromTitle(String fromTitle) { this.fromTitle = fromTitle; }
    public String getWindowName() { return windowName; }
    public void setWindowName(String windowName) { this.windowName = windowName; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public String getShowTip() { return showTip; }
    public void setShowTip(String showTip) { this.showTip = showTip; }
    public int getHasHideHeadImage() { return hasHideHeadImage; }
    public void setHasHideHeadImage(int hasHideHeadImage) { this.hasHideHeadImage = hasHideHeadImage; }
    public String getHasShowTitleImage() { return hasShowTitleImage; }
    public void setHasShowTitleImage(String hasShowTitleImage) { this.hasShowTitleImage = hasShowTitleImage; }
    public int getNewUser() { return newUser; }
    public void setNewUser(int newUser) { this.newUser = newUser; }
    public String getRequestDoubleJsonString() { return requestDoubleJsonString; }
    public void setRequestDoubleJsonString(String requestDoubleJsonString) { this.requestDoubleJsonString = requestDoubleJsonString; }
    public String getThirdPartyDoubleBefore() { return thirdPartyDoubleBefore; }
    public void setThirdPartyDoubleBefore(String thirdPartyDoubleBefore) { this.thirdPartyDoubleBefore = thirdPartyDoubleBefore; }
    public String getThirdParthDoubleAfter() { return thirdParthDoubleAfter; }
    public void setThirdParthDoubleAfter(String thirdParthDoubleAfter) { this.thirdParthDoubleAfter = thirdParthDoubleAfter; }
    public SimulateClick getSimulateClick() { return simulateClick; }
    public void setSimulateClick(SimulateClick simulateClick) { this.simulateClick = simulateClick; }

    /**
     * 模拟点击：从第几次起、每几次一次、当前次数
     */
    public static class SimulateClick implements Serializable {
        /**
         * All three counts default to 0; nothing here changes currentCount, so whoever counts
         * clicks must set it back.
         */
        private int afterHowMannyTimes;
        private int everyNumTimes;
        private int currentCount;

        /**
         * The getter keeps the spelling afterHowMannyTimes, which is also the property name used
         * for binding.
         */
        public int getAfterHowMannyTimes() { return afterHowMannyTimes; }
        public void setAfterHowMannyTimes(int afterHowMannyTimes) { this.afterHowMannyTimes = afterHowMannyTimes; }
        public int getEveryNumTimes() { return everyNumTimes; }
        public void setEveryNumTimes(int everyNumTimes) { this.everyNumTimes = everyNumTimes; }
        public int getCurrentCount() { return currentCount; }
        public void setCurrentCount(int currentCount) { this.currentCount = currentCount; }
    }
}
