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
    OTHER
}
