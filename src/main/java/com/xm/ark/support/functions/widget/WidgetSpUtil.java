/*
 * Wraps one SharePrefenceUtils store behind a lazily created static instance and reads a single
 * boolean flag, which reports the widget as enabled unless something else was stored.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import unnamed.StringDecoder;

public class WidgetSpUtil {
    public static WidgetSpUtil instance;

    public SharePrefenceUtils spUtils;

    public WidgetSpUtil(Context context) {
        spUtils = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context and return the
     * same object.
     */
    public static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        return instance;
    }

    public boolean isWidgetEnabled() {
        return spUtils.getBoolean(StringDecoder.decode(""), true);
    }

}
