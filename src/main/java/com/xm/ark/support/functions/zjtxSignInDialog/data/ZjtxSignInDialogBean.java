/*
 * A plain serializable holder for the sign-in pop-up's display data, set and read only through its
 * getters and setters.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.data;

import java.io.Serializable;

/**
 * 签到弹窗的配置
 */
public class ZjtxSignInDialogBean implements Serializable {
    /**
     * The reward is an int count that pairs with the rewardUnit text, while rmb is kept as a
     * string, so the code that fills it decides any number formatting.
     */
    private int reward;
    private String rewardUnit;
    private String rmb;
    /**
     * An int count of days, 0 until set.
     */
    private int signDay;
    /**
     * These four strings are stored and returned unchanged, with no checking or defaults, so they
     * are null until set.
     */
    private String redPackUrl;
    private String windowName;
    private String coinFrom;
    private String fromTitle;
    /**
     * Defaults to false, so the double button stays hidden unless a setter turns it on. Its getter
     * is named showDouble rather than isShowDouble, which callers must use as it stands.
     */
    private boolean showDouble;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getRedPackUrl() {
        return redPackUrl;
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    /**
     * 是否展示翻倍按钮
     */
    public boolean showDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }
}
