/*
 * An app widget provider that builds the widget's RemoteViews and pushes them either to one widget
 * id or to every instance of this provider. The view comes from the registered static listener if
 * there is one; otherwise it comes from a layout looked up by name, with a bundled layout as
 * fallback. Every lifecycle callback does its own work first and then forwards to that listener
 * with the value 1. onEnabled and onDisabled write a boolean to WidgetSpUtil preferences (true and
 * false). onEnabled may also request an EmptyWidget shortcut when two stored flags are both true.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

import unnamed.DebugLog;
import unnamed.UroiStatsManager;
import unnamed.StringDecoder;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Passing -999 as appWidgetId makes updateWidget target all instances through a ComponentName
     * instead of a single id.
     */
    public static final int NULL_ID = -999;
    public static final String TAG = NewAppWidget.class.getSimpleName();

    /**
     * A null manager is accepted and replaced with the one for the application context, so callers
     * outside a provider callback can refresh the widget.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (null == appWidgetManager) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        RemoteViews remoteViews;

        // The listener's view always wins; the layout lookup by name runs only when no listener is
        // registered.
        if (null != updateListener) {
            remoteViews = updateListener.onWidgetUpdate(context);
        } else {
            StringDecoder.decode("");
            DebugLog.print();

            String packageName = context.getPackageName();
            Resources resources = context.getResources();
            int layoutId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), packageName);
            // getIdentifier returns 0 when no resource matches, so any non-positive id falls back
            // to R.layout.new_app_widget.
            layoutId = layoutId <= 0 ? R.layout.new_app_widget : layoutId;

            remoteViews = new RemoteViews(packageName, layoutId);
        }

        StringDecoder.decode("");
        DebugLog.print();
        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } else {
            ComponentName componentName = new ComponentName(context, NewAppWidget.class);
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener iWidgetUpdateListener) {
        NewAppWidget.updateListener = iWidgetUpdateListener;
    }

    /**
     * Process-wide and shared by all callbacks; each call to the setter replaces the previous
     * value. While null, the default layout is used and nothing is forwarded.
     */
    public static IWidgetUpdateListener updateListener;

    @Override
    public void onDisabled(Context context) {

        StringDecoder.decode("");
        WidgetSpUtil mSpUtil = WidgetSpUtil.getInstance(context);
        // The preference is written before the listener is notified, so the listener already sees
        // the new value.
        mSpUtil.spUtils.putBoolean(StringDecoder.decode(""), false);//移除桌面控件
        if (null != updateListener) {
            updateListener.onDisable(context, 1);
        }
    }

    @Override
    public void onEnabled(Context context) {
        StringDecoder.decode("");

        WidgetSpUtil mSpUtil = WidgetSpUtil.getInstance(context);
        mSpUtil.spUtils.putBoolean(StringDecoder.decode(""), true);//添加桌面控件
        UroiStatsManager.getInstance(context).trackPair(StringDecoder.decode(""), StringDecoder.decode(""));

        // The shortcut is requested only when both conditions hold. Any exception from
        // addAppWidgetShortCuts is caught and printed, so the second tracking call and the
        // listener notification still run.
        if (mSpUtil.isWidgetEnabled() && mSpUtil.spUtils.getBoolean(StringDecoder.decode(""), false)) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            UroiStatsManager.getInstance(context).trackPair(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            // These branches only log which of the two conditions blocked the shortcut.
            if (!mSpUtil.isWidgetEnabled()) {
                StringDecoder.decode("");
                DebugLog.print();
            } else if (!mSpUtil.spUtils.getBoolean(StringDecoder.decode(""), false)) {
                StringDecoder.decode("");
                DebugLog.print();
            }
        }
        if (null != updateListener) {
            updateListener.onEnable(context, 1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches update, enable and disable broadcasts to the methods below, so for
        // those broadcasts the listener's lifecycle callback runs before it receives the raw
        // intent here.
        super.onReceive(context, intent);
        if (null != updateListener) {
            updateListener.onReceive(context, intent, 1);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        StringDecoder.decode("");

        // Each id is refreshed separately with the given manager; an empty array skips straight to
        // the listener.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        if (null != updateListener) {
            updateListener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }

    /**
     * Adds view creation on top of the IWidgetCallback callbacks.
     */
    public interface IWidgetUpdateListener extends IWidgetCallback {
        RemoteViews onWidgetUpdate(Context context);
    }

}
