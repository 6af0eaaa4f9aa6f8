/*
 * Abstract base for widget views. generateWidgetView inflates the subclass layout into RemoteViews
 * and lets bindViews fill it. Helpers build click PendingIntents through WidgetPendingIntentUtil,
 * and the IWidgetUpdater lifecycle callbacks default to doing nothing.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;

import unnamed.StringDecoder;

/**
 * 桌面小部件 view 抽象、生成、更新数据等基本方法
 */
public abstract class BaseWidgetView implements IWidgetViewGenerator, IWidgetUpdater {

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindViews(RemoteViews views);

    public PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.createLaunchPendingIntent(context, StringDecoder.decode(""));
    }

    public PendingIntent generateClickPendingIntent(Context context, String packageName) {
        return WidgetPendingIntentUtil.createComponentPendingIntent(context, StringDecoder.decode(""), packageName);
    }

    @Override
    public RemoteViews generateWidgetView(Context context) {
        // The caller's package name makes the layout id resolve against this app's resources.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutRes());
        bindViews(remoteViews);
        return remoteViews;
    }

    public void notifyWidgetDataChange(Context context) {
        // Makes the same refresh call that AppWidgetUpdateService repeats on its timer.
        NewAppWidget.updateWidget(context, null, -999);
    }

    @Override
    public void onEnable(Context context, int layoutSize) {

    }

    @Override
    public void onDisable(Context context, int layoutSize) {

    }

    @Override
    public void onReceive(Context context, Intent intent, int layoutSize) {

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int layoutSize) {

    }
}
