/*
 * Records that the widget was set up when the first one is placed. It asks WidgetUpdater for a
 * refresh on every broadcast it receives and redraws all widgets on each update. Button intents
 * come from buildActivityPendingIntent, which creates a New360WidgetClearBoostBattery4X1 on each
 * call and returns that object's result.
 */
package com.lorvaria.cleaner.widget.widgetprovider

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.lorvaria.base.CommonApp
import unnamed.WidgetUpdater
import unnamed.setSettingWidgetSuccess

/** The 4x1 widget with the clean, boost and power-saving buttons; WidgetUpdater draws it. */
class WidgetClearBoostBattery4X1 : AppWidgetProvider() {

    @JvmField
    var remoteViews: RemoteViews? = null

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // onEnabled runs when the first instance of this widget is added, not for later ones.
        setSettingWidgetSuccess(true)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive dispatches to onEnabled, onUpdate and the other callbacks first, so
        // scheduleRefresh runs after them, for every broadcast, including ones no callback
        // handles.
        super.onReceive(context, intent)
        WidgetUpdater.scheduleRefresh()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // All widgets are redrawn from the application's context rather than the one passed in;
        // the !! throws if that context is null.
        WidgetUpdater.refreshWidgets(CommonApp.getApplication().context!!)
    }

    /** The buttons' intents are built as the 360 variant builds them. */
    fun buildActivityPendingIntent(
        context: Context,
        targetActivity: Class<out Activity>,
        featureId: String,
        position: Int,
        autoCheckKey: String,
        requestCode: Int,
        sceneValue: String
    ): PendingIntent = New360WidgetClearBoostBattery4X1().buildActivityPendingIntent(
        context, targetActivity, featureId, position, autoCheckKey, requestCode, sceneValue
    )
}
