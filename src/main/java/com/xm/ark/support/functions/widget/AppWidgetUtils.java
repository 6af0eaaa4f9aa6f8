/*
 * Asks the launcher to pin an app widget for a provider class, which defaults to NewAppWidget.
 * Below API 26, or when the launcher cannot pin widgets, nothing is requested.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import unnamed.StringDecoder;

public class AppWidgetUtils {
    public static void addAppWidgetShortCuts(Context context) {
        addAppWidgetShortCuts(context, NewAppWidget.class);
    }

    public static void addAppWidgetShortCuts(Context context, Class cls) {
        // requestPinAppWidget exists only from API 26 onward.
        if(Build.VERSION.SDK_INT >= 26){
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName componentName = new ComponentName(context, cls);
            Bundle bundle = new Bundle();
            if(appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                // After a successful pin, the callback broadcast goes to the provider class
                // itself. Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls update the
                // same PendingIntent.
                PendingIntent callback = PendingIntent.getBroadcast(context, 0, new Intent(context, cls), PendingIntent.FLAG_UPDATE_CURRENT);
                appWidgetManager.requestPinAppWidget(componentName, bundle, callback);
            } else {
                String tag = NewAppWidget.TAG;
                StringDecoder.decode("");
            }
        }
    }
}
