/*
 * Lists the ad forms in a fixed order; getType derives each number from that order, so FULL_VIDEO
 * gives 6 and reordering changes every number.
 */
package com.xm.ark.adcore.global;

/**
 * 广告形式
 */
public enum AdSourceType {
    SPLASH,
    BANNER,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    OTHER;

    /** The form's number in the position config (a source's adType): SPLASH is 1, in this order. */
    public int getType() {
        return ordinal() + 1;
    }
}
