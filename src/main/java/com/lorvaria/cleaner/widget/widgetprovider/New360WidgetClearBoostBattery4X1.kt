/*
 * App widget provider for a 4x1 widget that logs its lifecycle callbacks and reports tracking
 * events. It builds no views itself and hands rendering to WidgetUpdater. Each onUpdate increments
 * a persisted counter in MmkvStore2 and reports the new count, then asks WidgetUpdater to refresh
 * using the application context. Every received broadcast also schedules a refresh.
 * buildActivityPendingIntent produces a click target that opens an activity in a fresh task,
 * carrying feature, position and scene extras.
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
import com.lorvaria.base.utils.LogUtils
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.MmkvStore2
import unnamed.StringDecoder
import unnamed.WidgetUpdater
import unnamed.setSettingWidgetSuccess

class New360WidgetClearBoostBattery4X1 : AppWidgetProvider() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")
    }

    /**
     * Exposed as a public Java field; nothing in this class assigns it, so it stays null unless
     * set from outside.
     */
    @JvmField
    var remoteViews: RemoteViews? = null

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.log(TAG, StringDecoder.decode(""))
    }

    /**
     * The framework calls this when the last instance of this provider is removed, so the removal
     * event fires once rather than once per instance.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils.log(TAG, StringDecoder.decode(""))
        EventTracker2.trackEvent("app_activity", "activity_name", "\u5c0f\u7ec4\u4ef6\u8bbe\u7f6e_\u65b0", "activity_state", "\u79fb\u9664\u5c0f\u7ec4\u4ef6")
    }

    /**
     * Called when the first instance is placed; it records widget setup as successful before
     * reporting the event.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        setSettingWidgetSuccess(true)
        EventTracker2.trackEvent("app_activity", "activity_name", "\u5c0f\u7ec4\u4ef6\u8bbe\u7f6e_\u65b0", "activity_state", "\u5c0f\u7ec4\u4ef6\u8bbe\u7f6e\u6210\u529f")
        LogUtils.log(TAG, StringDecoder.decode(""))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive dispatches to onUpdate, onEnabled and the other callbacks first, so
        // their work finishes before the refresh below is scheduled for every broadcast.
        super.onReceive(context, intent)
        LogUtils.log(TAG, StringDecoder.decode(""))
        WidgetUpdater.scheduleRefresh()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A missing key counts from 0, so the first update stores and reports 1; a stored 4
        // becomes 5.
        val number = MmkvStore2.getInt("WIDGET_UPDATE_NUMBER", 0).plus(1)
        MmkvStore2.putInt("WIDGET_UPDATE_NUMBER", number)
        EventTracker.trackWidgetLive(number)

        LogUtils.log(TAG, StringDecoder.decode(""))
        // The !! throws if the application has no context.
        WidgetUpdater.refreshWidgets(CommonApp.getApplication().context!!)
    }

    /**
     * requestCode keeps pending intents for different targets apart, and FLAG_CANCEL_CURRENT
     * cancels any existing matching pending intent so stale extras are not reused. autoCheckKey
     * names an extra whose value is fixed here.
     */
    fun buildActivityPendingIntent(
        context: Context,
        targetActivity: Class<out Activity>,
        featureId: String,
        position: Int,
        autoCheckKey: String,
        requestCode: Int,
        sceneValue: String
    ): PendingIntent {
        val activityIntent = Intent(context, targetActivity).apply {
            putExtra(StringDecoder.decode(""), featureId)
            putExtra(StringDecoder.decode(""), position)
            putExtra(StringDecoder.decode(""), true)
            putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            putExtra(StringDecoder.decode(""), sceneValue)
            putExtra(autoCheckKey, StringDecoder.decode(""))
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // drops any existing task of the target first.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return PendingIntent.getActivity(
            context,
            requestCode,
            activityIntent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }
}
