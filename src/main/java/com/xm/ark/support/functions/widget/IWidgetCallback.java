/*
 * Lifecycle hooks shaped like a widget provider's enable, disable, receive and update callbacks,
 * each given an extra int layoutSize so that one implementation can serve several widget layouts.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面小部件生命周期回调，layoutSize 区分小部件
 */
public interface IWidgetCallback {
    void onEnable(Context context, int layoutSize);

    void onDisable(Context context, int layoutSize);

    void onReceive(Context context, Intent intent, int layoutSize);

    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int layoutSize);
}
