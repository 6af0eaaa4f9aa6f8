/*
 * AppWidgetProvider that shows the empty_widget layout. A tap on its root opens targetClass when
 * that is set, and the app's launch target otherwise. Lifecycle broadcasts are forwarded to the
 * static widgetCallback when one has been set, with layout size 1 for update and receive and 2 for
 * enable and disable. onEnabled also records two statistics pairs.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

import unnamed.StringDecoder;
import unnamed.UroiStatsManager;

/**
 * 空桌面小部件
 */
public class EmptyWidget extends AppWidgetProvider {

    /**
     * Static because the system creates a new provider object for each broadcast, so instance
     * fields would not survive.
     */
    public static IWidgetCallback widgetCallback;

    public static void setWidgetCallback(IWidgetCallback widgetCallback) {
        EmptyWidget.widgetCallback = widgetCallback;
    }

    /**
     * When set, its canonical name is the component that a widget tap opens.
     */
    public static Class<?> targetClass;

    public static void bindClickPendingIntent(Context context, RemoteViews remoteViews) {
        PendingIntent pendingIntent;
        if (targetClass != null) {
            pendingIntent = WidgetPendingIntentUtil.createComponentPendingIntent(
                    context, StringDecoder.decode(""), targetClass.getCanonicalName());
        } else {
            pendingIntent = WidgetPendingIntentUtil.createLaunchPendingIntent(
                    context, StringDecoder.decode(""));
        }
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each widget id gets its own RemoteViews, with the click bound before the update is
        // pushed.
        for (int id : appWidgetIds) {
            RemoteViews emptyRemoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            bindClickPendingIntent(context, emptyRemoteViews);
            appWidgetManager.updateAppWidget(id, emptyRemoteViews);
        }

        if (widgetCallback != null) {
            // The callback runs only after every id has received its views.
            widgetCallback.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        UroiStatsManager.getInstance(context).trackPair(StringDecoder.decode(""),
                StringDecoder.decode(""));
        UroiStatsManager.getInstance(context).trackPair(StringDecoder.decode(""),
                StringDecoder.decode(""));

        if (widgetCallback != null) {
            widgetCallback.onEnable(context, 2);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        if(widgetCallback != null) {
            widgetCallback.onDisable(context, 2);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches update, enable and disable broadcasts to the methods above,
        // so for those broadcasts the callback also receives this onReceive call with size 1.
        super.onReceive(context, intent);

        if(widgetCallback != null){
            widgetCallback.onReceive(context, intent, 1);
        }
    }
}
