/*
 * Builds RemoteViews for the app's home-screen widgets and pushes them through AppWidgetManager,
 * using storage, memory and battery readings. refreshWidgets is the central path: it reads the
 * shared metrics once, fills each widget provider's layout only when at least one instance is
 * placed, and then lets the WeChat widget update itself. scheduleRefresh registers the object on
 * EventBus and starts an Rx timer, so any posted EventMessage or timer tick leads to
 * refreshWidgets. updateSubscription holds the timer's Disposable and is what keeps repeated
 * scheduleRefresh calls from starting a second timer.
 */
package unnamed

import android.app.KeyguardManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.lorvaria.cleaner.widget.widgetprovider.New360WidgetClearBoostBattery4X1
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic
import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用于刷新所有Widget的Updater
 */
object WidgetUpdater {

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        DecimalFormat(StringDecoder.decode(""))
    }

    @JvmStatic
    fun hasWidgetInstances(context: Context?, widgetClass: Class<*>): Boolean {
        if (context == null) {
            return false
        }
        var hasWidget = false
        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val componentName = ComponentName(context, widgetClass)
        if (appWidgetManager != null) {
            val ids = appWidgetManager.getAppWidgetIds(componentName)
            if (ids != null && ids.isNotEmpty()) {
                hasWidget = true
            }
        }
        return hasWidget
    }

    /**
     * Any EventMessage posted to the default EventBus triggers a full refresh on the main thread,
     * whatever its contents; this subscriber is only active after scheduleRefresh has registered
     * the object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(serviceStateEvent: EventMessage) {
        val context = CommonApp.getInstance().application
        refreshWidgets(context)
    }

    /**
     * The three readings gathered here feed both widget layouts, so each provider shows the same
     * storage and battery values from a single pass.
     */
    fun refreshWidgets(context: Context) {
        val usedPercent = StorageUtils.getUsedStoragePercent()
        val batteryManager = context.getSystemService(StringDecoder.decode("")) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percentage, for example
        // 45, and it is reused for the 360 layout's battery colour and text.
        val batteryPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val rv = WidgetClearBoostBattery4X1()
        if (hasWidgetInstances(context, WidgetClearBoostBattery4X1::class.java)) {
            val lPackageName = CommonApp.getInstance().application.packageName
            rv.remoteViews = RemoteViews(lPackageName, R.layout.widget_clear_boost_battery_layout)

            // Shared by the clear, boost and battery sections; each section assigns it before it
            // is used.
            var ivBgId: Int
            // Outside review mode, and only when SettingsFlags.getFlag() is false, the cleaner
            // metrics panel is shown; otherwise the file-manager panel is shown instead.
            if (!AppPrefs.isReviewMode(CommonApp.getInstance().application) && !SettingsFlags.getFlag()) {
                rv.remoteViews?.setViewVisibility(R.id.y_review, View.GONE)
                rv.remoteViews?.setViewVisibility(R.id.n_review, View.VISIBLE)

                //设置清理标志
                rv.remoteViews?.setImageViewResource(R.id.iv_ic_clear, ProgressIconProvider.getProgressIcon(usedPercent))
                //清理控件
                var cacheSize: String = (10..500).random(Random).toString()
                // By default the cache size shown is a random whole number from 10 to 500, paired
                // with this unit text.
                var unit: String = StringDecoder.decode("")
                val cacheState = CacheState.getInstance()
                val cacheTimes = cacheState.lastUpdate
                // A nonzero lastUpdate within CACHE_TIMEOUT_MS (five minutes) of now replaces the
                // size and unit. For example, lastUpdate 120000 ms ago passes because 300000 >=
                // 120000, while a lastUpdate of 0 never passes.
                if (cacheTimes != 0L && CACHE_TIMEOUT_MS >= System.currentTimeMillis() - cacheTimes) {
                    cacheSize = StringDecoder.decode("")
                    unit = StringDecoder.decode("")
                }

                try {
                    // Sizes under 200 get the blue background and larger ones red, so 150 is blue
                    // and 320 is red. If the text is not a whole number, toInt throws and the
                    // catch leaves iv_bg_clear unchanged, while the text fields below are still
                    // set.
                    if (!TextUtils.isEmpty(cacheSize) && cacheSize.toInt() < 200) {
                        ivBgId = R.drawable.bg_widget_blue
                    } else {
                        ivBgId = R.drawable.bg_widget_red
                    }
                    rv.remoteViews?.setImageViewResource(R.id.iv_bg_clear, ivBgId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                rv.remoteViews?.setTextViewText(R.id.tv_size_unit_clear, cacheSize)
                rv.remoteViews?.setTextViewText(R.id.tv_unit_clear, unit)
                // Request codes 45011, 45021 and 45031 keep this widget's three PendingIntents
                // apart from each other and from the 4501–4506 codes used by the other layouts.
                rv.remoteViews?.setOnClickPendingIntent(
                    R.id.rl_clear,
                    rv.buildActivityPendingIntent(
                        CommonApp.getInstance().application,
                        NewJunkCleanActivity::class.java,
                        StringDecoder.decode(""),
                        3,
                        StringDecoder.decode(""),
                        45011,
                        StringDecoder.decode("")
                    )
                )


                //设置加速标志
                val floatValue = MemoryUtils.getUsedMemoryRatio()
                // A null memory ratio is treated as 0, and the float is truncated, so 59.9 becomes
                // 59 and stays blue.
                val boostSize = floatValue?.toInt() ?: 0
                if (boostSize < 60) {
                    ivBgId = R.drawable.bg_widget_blue
                } else {
                    ivBgId = R.drawable.bg_widget_red
                }
                rv.remoteViews?.setImageViewResource(R.id.iv_bg_boost, ivBgId)
                rv.remoteViews?.setImageViewResource(R.id.iv_ic_boost, ProgressIconProvider.getProgressIcon(boostSize))
                rv.remoteViews?.setTextViewText(R.id.tv_size_unit_boost, boostSize.toString())
                rv.remoteViews?.setOnClickPendingIntent(
                    R.id.rl_boost,
                    rv.buildActivityPendingIntent(
                        CommonApp.getInstance().application,
                        NewQuickenActivity::class.java,
                        StringDecoder.decode(""),
                        13,
                        StringDecoder.decode(""),
                        45021,
                        StringDecoder.decode("")
                    )
                )

                //设置省电标志
                if (batteryPercent < 60) {
                    ivBgId = R.drawable.bg_widget_red
                } else {
                    ivBgId = R.drawable.bg_widget_blue
                }
                rv.remoteViews?.setImageViewResource(R.id.iv_bg_save_electricity, ivBgId)
                rv.remoteViews?.setImageViewResource(R.id.iv_ic_save_electricity, ProgressIconProvider.getProgressIcon(batteryPercent))
                rv.remoteViews?.setTextViewText(R.id.tv_size_unit_save_electricity, batteryPercent.toString())
                rv.remoteViews?.setOnClickPendingIntent(
                    R.id.rl_save_electricity,
                    rv.buildActivityPendingIntent(
                        CommonApp.getInstance().application,
                        NewPowerSavingActivity::class.java,
                        StringDecoder.decode(""),
                        33,
                        StringDecoder.decode(""),
                        45031,
                        StringDecoder.decode("")
                    )
                )
            } else {
                // 审核状态显示文件管理入口
                val intent =
                    Intent(CommonApp.getInstance().application, MimeTypesActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK starts the file manager in a
                // fresh task, because a widget click has no existing activity stack to join.
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                rv.remoteViews?.setViewVisibility(R.id.n_review, View.GONE)
                rv.remoteViews?.setViewVisibility(R.id.y_review, View.VISIBLE)
                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request
                // code, so every refresh installs a new one for 4504, 4505 and 4506.
                rv.remoteViews?.setOnClickPendingIntent(
                    R.id.ll_file_manager, PendingIntent.getActivity(
                        CommonApp.getInstance().application,
                        4504, intent, PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )

                rv.remoteViews?.setOnClickPendingIntent(
                    R.id.ll_photo_manager,
                    PendingIntent.getActivity(
                        CommonApp.getInstance().application, 4505,
                        Intent(
                            CommonApp.getInstance().application,
                            ImageFolderActivity::class.java
                        ), PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )

                rv.remoteViews?.setOnClickPendingIntent(
                    R.id.ll_audio_manager,
                    PendingIntent.getActivity(
                        CommonApp.getInstance().application, 4506,
                        Intent(
                            CommonApp.getInstance().application,
                            AudioListActivity::class.java
                        ), PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )
            }

            // Updating by ComponentName replaces the views of every placed instance of this
            // provider at once.
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.updateAppWidget(
                ComponentName(context, WidgetClearBoostBattery4X1::class.java),
                rv.remoteViews
            )


        }
        val rv360 = New360WidgetClearBoostBattery4X1()
        if (hasWidgetInstances(context, New360WidgetClearBoostBattery4X1::class.java)) {
            val packageName = CommonApp.getInstance().application.packageName
            val layoutNew = R.layout.new_widget_clear_boost_battery_layout
            rv360.remoteViews = RemoteViews(packageName, layoutNew)

            // The first matching branch wins, so shared bounds go to the higher bucket. For
            // example, 90 selects index 10 from 90..99 and 80 selects index 9. Only values below 0
            // or above 100 reach index 0.
            var iconId: Int = when (usedPercent) {
                100 -> ProgressIconProvider.PROGRESS_ENDURANCE[11]
                in 90..99 -> ProgressIconProvider.PROGRESS_ENDURANCE[10]
                in 80..90 -> ProgressIconProvider.PROGRESS_ENDURANCE[9]
                in 70..80 -> ProgressIconProvider.PROGRESS_ENDURANCE[8]
                in 60..70 -> ProgressIconProvider.PROGRESS_ENDURANCE[7]
                in 50..60 -> ProgressIconProvider.PROGRESS_ENDURANCE[6]
                in 40..50 -> ProgressIconProvider.PROGRESS_ENDURANCE[5]
                in 30..40 -> ProgressIconProvider.PROGRESS_ENDURANCE[4]
                in 20..30 -> ProgressIconProvider.PROGRESS_ENDURANCE[3]
                in 10..20 -> ProgressIconProvider.PROGRESS_ENDURANCE[2]
                in 0..10 -> ProgressIconProvider.PROGRESS_ENDURANCE[1]
                else -> ProgressIconProvider.PROGRESS_ENDURANCE[0]
            }
            rv360.remoteViews?.setImageViewResource(R.id.widget_iv_storage, iconId)
            LogUtils.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + usedPercent)

            /**************************获取电池剩余续航时间**************************/
            // 获取电池管理器
            val batteryServiceBattery = ContextHolder.instance.context.getSystemService(StringDecoder.decode("")) as BatteryManager
            val time = batteryServiceBattery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toLong()
            // The capacity percentage is scaled by 324 seconds per percent into an estimated
            // runtime. For example, 50 gives 16200 s, which is 4 hours, and (16200 - 14400) / 60
            // gives 30 minutes.
            val hours = (time * 324 / 3600).toInt()
            val minutes = ((time * 324 - hours * 3600) / 60).toInt()
            val pair = Pair(hours, minutes)
            val sb = StringBuilder()
            var temp = 0
            // Zero parts are left out of the text and the total, so a capacity of 0 yields empty
            // text and temp 0.
            if (pair.first > 0) {
                sb.append(pair.first.toString() + StringDecoder.decode(""))
                temp += pair.first * 60
            }
            if (pair.second > 0) {
                sb.append(pair.second.toString() + "")
                temp += pair.second
            }
            // Expresses the estimated runtime as a percentage of a 1440-minute day. For example, 4
            // h 30 min gives 270 / 1440 * 100 = 18.75, which becomes 18 and selects
            // PROGRESS_STORAGE[2].
            val endurancePercent = (temp * 1.0f / (60 * 24)) * 100

            LogUtils.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + endurancePercent)

            iconId = when (endurancePercent.toInt()) {
                100 -> ProgressIconProvider.PROGRESS_STORAGE[11]
                in 90..99 -> ProgressIconProvider.PROGRESS_STORAGE[10]
                in 80..90 -> ProgressIconProvider.PROGRESS_STORAGE[9]
                in 70..80 -> ProgressIconProvider.PROGRESS_STORAGE[8]
                in 60..70 -> ProgressIconProvider.PROGRESS_STORAGE[7]
                in 50..60 -> ProgressIconProvider.PROGRESS_STORAGE[6]
                in 40..50 -> ProgressIconProvider.PROGRESS_STORAGE[5]
                in 30..40 -> ProgressIconProvider.PROGRESS_STORAGE[4]
                in 20..30 -> ProgressIconProvider.PROGRESS_STORAGE[3]
                in 10..20 -> ProgressIconProvider.PROGRESS_STORAGE[2]
                in 0..10 -> ProgressIconProvider.PROGRESS_STORAGE[1]
                else -> ProgressIconProvider.PROGRESS_STORAGE[0]
            }
            rv360.remoteViews?.setImageViewResource(R.id.widget_iv_endurance, iconId)
            //更新剩余空间
            var avaStoragaSize: Long = 0
            val perfix = StringDecoder.decode("")
            try {
                // Free space is free blocks times block size on the primary external storage
                // volume. If StatFs throws, the value stays 0 and is still formatted and shown.
                val path = Environment.getExternalStorageDirectory().path
                val statFs = StatFs(path)
                val size = statFs.blockSizeLong
                val totalBlocks = statFs.totalBytes
                avaStoragaSize = statFs.freeBlocksLong * size
            } catch (e: Exception) {
                e.printStackTrace()
            }
            rv360.remoteViews?.setTextViewText(R.id.tv_ava_storage, perfix + StorageUtils.formatFileSize(avaStoragaSize))
            //更新续航
            rv360.remoteViews?.setTextViewText(R.id.tv_ava_endurance, StringDecoder.decode("") + sb)

            //添加页面跳转
            rv360.remoteViews?.setOnClickPendingIntent(
                R.id.widget_tv_clean,
                rv360.buildActivityPendingIntent(
                    CommonApp.getInstance().application,
                    NewJunkCleanActivity::class.java,
                    StringDecoder.decode(""),
                    3,
                    StringDecoder.decode(""),
                    4501,
                    StringDecoder.decode("")
                )
            )
            rv360.remoteViews?.setOnClickPendingIntent(
                R.id.widget_tv_boost,
                rv360.buildActivityPendingIntent(
                    CommonApp.getInstance().application,
                    NewQuickenActivity::class.java,
                    StringDecoder.decode(""),
                    13,
                    StringDecoder.decode(""),
                    4502,
                    StringDecoder.decode("")
                )
            )
            rv360.remoteViews?.setOnClickPendingIntent(
                R.id.widget_tv_battery,
                rv360.buildActivityPendingIntent(
                    CommonApp.getInstance().application,
                    NewPowerSavingActivity::class.java,
                    StringDecoder.decode(""),
                    33,
                    StringDecoder.decode(""),
                    4503,
                    StringDecoder.decode("")
                )
            )
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.updateAppWidget(
                ComponentName(
                    context,
                    New360WidgetClearBoostBattery4X1::class.java
                ), rv360.remoteViews
            )

        }
        /****************************微信清理widget*********************************/
        val widget = WidgetWeChatClear4X1()
        // The WeChat widget renders its own views and is skipped entirely in review mode. Unlike
        // the first widget, it is not gated on SettingsFlags.
        if (!AppPrefs.isReviewMode(context)) {
            widget.updateWidget(context)
        }
    }

    /**
     * 单独请求固定 widget固定
     */
    fun requestPinWidget(context: Context, widgetClass: Class<*>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val componentName =
                ComponentName(context, widgetClass)
            val successCallback = Bundle()
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                // The empty Bundle is passed as the request's extras, and the broadcast
                // PendingIntent to the provider class is what the system sends if the user
                // accepts; request code 0 and FLAG_UPDATE_CURRENT reuse one PendingIntent per
                // provider.
                appWidgetManager.requestPinAppWidget(
                    componentName,
                    successCallback,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(context, widgetClass),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }
    }

    /**
     * Safe to call repeatedly. EventBus registration is checked first, and an undisposed
     * updateSubscription returns early, so at most one timer runs from here.
     */
    fun scheduleRefresh() {
        //注册事件监听，定时刷新Widget数据
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (updateSubscription != null && !updateSubscription!!.isDisposed) {
            return
        }
        // The period is 30 seconds in debug builds and 5 minutes otherwise. The initial delay of 0
        // makes the first tick, and so the first refresh, happen immediately.
        val interval = if (DebugConfig.DEBUG) 30000L else 300000L
        // Ticks are produced on the io scheduler but delivered on the main thread, where
        // refreshWidgets builds and pushes the RemoteViews.
        Observable.interval(0, interval,
            TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                RefreshObserver()
            )
    }

    /**
     * Each timer tick becomes a refresh that runs only while the screen is on and unlocked, so
     * widgets are not rebuilt while nobody can see them.
     */
    private class RefreshObserver : Observer<Long> {
        override fun onSubscribe(d: Disposable) {
            // onSubscribe runs during subscribe(), so updateSubscription is set before
            // scheduleRefresh returns and a later call sees the running timer.
            updateSubscription = d
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }

        override fun onNext(aLong: Long) {
            LogUtils.log(StringDecoder.decode(""))
            //判断设备是否亮起
            val application = CommonApp.getInstance().application
            // A null application counts as not interactive, so the tick is skipped rather than
            // querying the PowerManager.
            val isInteractive: Boolean? = if (application == null) {
                false
            } else {
                (application.getSystemService(StringDecoder.decode("")) as PowerManager).isInteractive
            }
            if (!isInteractive!!) {
                LogUtils.log(StringDecoder.decode(""))
                return
            }
            //判断是否上锁
            val lockApplication = CommonApp.getInstance().application
            val isLocked: Boolean? = if (lockApplication == null) {
                false
            } else {
                (lockApplication.getSystemService(StringDecoder.decode("")) as KeyguardManager).inKeyguardRestrictedInputMode()
            }
            // inKeyguardRestrictedInputMode is true while the lock screen is up, and in that case
            // this tick does nothing; the next tick checks again.
            if (isLocked!!) {
                LogUtils.log(StringDecoder.decode(""))
                return
            }
            refreshWidgets(CommonApp.getInstance().application)
        }

    }

    /**
     * Set only by RefreshObserver.onSubscribe and never cleared here; it is the guard
     * scheduleRefresh checks before starting a timer.
     */
    var updateSubscription: Disposable? = null
    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000), the window in which
     * CacheState.lastUpdate counts as recent in refreshWidgets.
     */
    const val CACHE_TIMEOUT_MS = 5 * 60 * 1000L

}
