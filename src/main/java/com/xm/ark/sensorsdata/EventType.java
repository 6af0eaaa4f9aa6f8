/*
 * TRACK is declared first, so its ordinal is 0 and that of PROFILE_SET_ONCE is 1.
 */
package com.xm.ark.sensorsdata;

/**
 * 统计事件的类型
 */
public enum EventType {
    TRACK,
    PROFILE_SET_ONCE
}
