/*
 * Widget provider for a 4x1 chat-cleanup widget that renders its own RemoteViews. updateWidget
 * reads a stored cleanable size from MmkvPrefs, or makes up a random value from 300.1 to 1000.9
 * when none is stored. It writes the number and unit into the layout, picks a green or red
 * background and text colour from them, and binds a click that opens an activity by component
 * name. onEnabled and every onReceive call updateWidget; onUpdate and onReceive also hand off to
 * WidgetUpdater.
 */
package com.lorvaria.cleaner.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import unnamed.EventTracker2
import unnamed.sizePair
import unnamed.MmkvPrefs
import unnamed.StringDecoder
import unnamed.WidgetUpdater
import unnamed.setSettingWidgetSuccess

class WidgetWeChatClear4X1 : AppWidgetProvider() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.log(TAG, StringDecoder.decode(""))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils.log(TAG, StringDecoder.decode(""))
        EventTracker2.trackEvent("app_activity", "activity_name", "", "activity_state", "")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        setSettingWidgetSuccess(true)
        EventTracker2.trackEvent("app_activity", "activity_name", "", "activity_state", "")
        LogUtils.log(TAG, StringDecoder.decode(""))
        // Rendering is skipped when no context is given.
        context?.let { updateWidget(it) }
    }

    /**
     * super.onReceive runs the lifecycle callbacks first, so an enable broadcast renders twice:
     * once from onEnabled and again here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        LogUtils.log(TAG, StringDecoder.decode(""))
        context?.let { updateWidget(it) }
        WidgetUpdater.scheduleRefresh()
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.log(TAG, StringDecoder.decode(""))
        WidgetUpdater.refreshWidgets(CommonApp.getApplication().context!!)
    }

    fun updateWidget(context: Context) {
        // Returns early when no instance of this provider is placed, so no views are built that
        // nobody shows.
        if (!WidgetUpdater.hasWidgetInstances(context, WidgetWeChatClear4X1::class.java)) {
            return
        }
        val remoteViews = RemoteViews(
            CommonApp.getApplication().getAppContext().packageName,
            R.layout.widget_wechat_clear_layout
        )

        // The default 0 means nothing is stored, and any value of 0 or less takes the random
        // branch.
        val wxCleanSize = MmkvPrefs.getLong(StringDecoder.decode(""), 0L)
        val textPair = if (wxCleanSize > 0) {
            wxCleanSize.sizePair()
        } else {
            // Example: 412 and 7 give the text "412.7", paired with a fixed unit string.
            val number = IntRange(300, 1000).random()
            val decimal = IntRange(1, 9).random()
            Pair("$number.$decimal", StringDecoder.decode(""))
        }
        remoteViews.apply {
            StringDecoder.decode("")
            StringDecoder.decode("") + textPair
            setTextViewText(R.id.tvSize, textPair.first)
            setTextViewText(R.id.tvUnit, textPair.second + StringDecoder.decode(""))
            // Values below 500 always get the green style. Larger values get green only when the
            // unit matches one of two strings, otherwise red. Example: "320.5" is green whatever
            // its unit.
            if (textPair.first.toDouble() < 500) {
                setImageViewResource(R.id.ivBg, R.drawable.ic_wx_btn_bg_green)
                setTextColor(R.id.tvSize, Color.parseColor(StringDecoder.decode("")))
            } else if (textPair.second == StringDecoder.decode("") || textPair.second == StringDecoder.decode("")){
                setImageViewResource(R.id.ivBg, R.drawable.ic_wx_btn_bg_green)
                setTextColor(R.id.tvSize, Color.parseColor(StringDecoder.decode("")))
            } else {
                setImageViewResource(R.id.ivBg, R.drawable.ic_wx_btn_bg_red)
                setTextColor(R.id.tvSize, Color.parseColor(StringDecoder.decode("")))
            }

            // Any exception while building the click intent or pushing the views is printed and
            // ignored, leaving the widget as last drawn.
            try {
                val intent = Intent().apply {
                    component = ComponentName(
                        context,
                        StringDecoder.decode("")
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                // The fixed request code 655 with FLAG_UPDATE_CURRENT reuses one pending intent
                // and replaces its extras on each update.
                val pendingIntent = PendingIntent.getActivity(
                    context, 655, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
                setOnClickPendingIntent(R.id.rlWeChat, pendingIntent)

                val componentName = ComponentName(context, WidgetWeChatClear4X1::class.java)
                // Updating by ComponentName pushes the same views to every placed instance of this
                // provider.
                AppWidgetManager.getInstance(context).updateAppWidget(componentName, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
