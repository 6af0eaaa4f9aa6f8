/*
 * Process-wide switchboard for log categories. It keeps the values of the enabled categories in a
 * set guarded by the instance's lock.
 */
package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * 按分类开关日志
 */
public class LogManagement {

    private static final LogManagement INSTANCE = new LogManagement();
    private final Set<String> enabled = new HashSet<>();

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public synchronized void initEnableLog(LogConfigE[] configs) {
        // Replaces the previous selection instead of adding to it, so null or an empty array
        // leaves every category off.
        enabled.clear();
        if (configs != null) {
            for (LogConfigE config : configs) {
                enabled.add(config.getValue());
            }
        }
    }

    /**
     * Returns true when the category is off, so before any initEnableLog call every category
     * counts as disabled.
     */
    public synchronized boolean isDisEnable(String value) {
        return !enabled.contains(value);
    }
}
