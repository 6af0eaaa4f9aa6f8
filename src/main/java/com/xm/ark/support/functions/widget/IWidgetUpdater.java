/*
 * Two refresh paths: one started from a Context after data changes, one that pushes an untyped
 * data object.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

/**
 * 数据变化后刷新桌面小部件
 */
public interface IWidgetUpdater {
    void notifyWidgetDataChange(Context context);

    void updateWidget(Object widgetData);
}
