/*
 * Carries the reward amount and item as text, exactly as received; neither is parsed or checked
 * here, so both may be null.
 */
package com.xm.ark.adcore.web.net;

/** The reward the server gives for a finished web browsing task. */
public class Award {
    private String rewardAmount;
    private String rewardItem;

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardItem() {
        return rewardItem;
    }

    public void setRewardItem(String rewardItem) {
        this.rewardItem = rewardItem;
    }
}
