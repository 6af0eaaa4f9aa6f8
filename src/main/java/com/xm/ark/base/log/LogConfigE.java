/*
 * Log categories that can be switched on one at a time. Each value is the key that LogManagement
 * stores, and desc is a readable label.
 */
package com.xm.ark.base.log;

/**
 * 可单独开关的日志分类
 */
public enum LogConfigE {
    USER_TAG("user", "用户信息"),
    AD_LOAD("ad_load", "广告加载"),
    AD_SOURCE("ad_source", "广告源");

    private final String value;
    private final String desc;

    LogConfigE(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
