/*
 * Builds a custom notification layout as RemoteViews and fills it in the constructor. It sets a
 * stored cleanup percentage, sets scan and clean due flags from 2-hour windows, fills the weather
 * area and two function slots, registers a broadcast receiver and logs a display event. The class
 * is also a Runnable: the constructor starts a HandlerThread and posts this object to it after 10
 * seconds, and run() then passes a NotificationRefreshTask wrapping this view to the main looper.
 * One receiver is kept in the companion and shared by all instances, so each new instance
 * unregisters any earlier receiver before registering its own.
 */
package com.lorvaria.cleaner.widget.notification

import android.app.Application
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.AddressBean
import com.lorvaria.cleaner.data.WeatherBean
import com.lorvaria.cleaner.utils.CommonSettingConfig
import java.util.Random
import java.util.concurrent.TimeUnit
import unnamed.CacheState
import unnamed.EventTracker
import unnamed.MmkvStore2
import unnamed.NotificationRefreshTask
import unnamed.NotifyFuncPicker
import unnamed.StringDecoder

/**
 * pLayoutId is the layout resource inflated under the app's own package name. Every set* call
 * below records an action that is applied when the views are shown.
 */
class NotificationViewNew(pLayoutId: Int) : RemoteViews(Utils.getApp().packageName, pLayoutId), Runnable {

    /**
     * True when the last scan is more than 2 hours old; only refreshScanState writes it.
     */
    var scanDue = false
    /**
     * True when the last junk clean is more than 2 hours old; only refreshCleanState writes it.
     */
    var cleanDue = false
    val workerThread = HandlerThread(StringDecoder.decode(""))
    /**
     * Both backgrounds are chosen once per instance by the RomUtils ROM check. Slot 2 always gets
     * the normal one, and slot 1 switches between them in updateWeatherViews.
     */
    val normalBgRes = if (RomUtils.isXiaomi()) R.drawable.notify_mi_normal else R.drawable.notify_func_item_bg_normal
    val yellowBgRes = if (RomUtils.isXiaomi()) R.drawable.notify_mi_yellow else R.drawable.notify_func_item_bg_yellow
    /**
     * Starts at -1 so the first refresh always stores the percent it reads.
     */
    var lastRandomPercent = -1
    /**
     * Lets run() hand work from the worker thread over to the main thread.
     */
    val mainHandler: Handler? = Handler(Looper.getMainLooper())
    var workerHandler: Handler? = null

    companion object {
        @JvmField
        var sNotificationReceiver: NotificationActionReceiver? = null
    }

    init {
        // The clean and scan refreshes pass force=true, so both flags are written even when they
        // already hold the computed value.
        refreshRandomPercent()
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        refreshCleanState(true)
        StringDecoder.decode("")
        refreshScanState(true)
        if (workerThread.isAlive) {
            workerThread.quit()
        }
        // The thread must be started before its looper is read on the next line;
        // HandlerThread.getLooper waits until the looper exists.
        workerThread.start()
        workerHandler = Handler(workerThread.looper).apply {
            // The post happens once after 10000 ms; run() does not post itself again.
            postDelayed(this@NotificationViewNew, 10000L)
        }
        updateWeatherViews()

        // Slot 1 gets only its icon and name here; its background and warning badge are set later
        // in updateWeatherViews.
        val pick1: NotifyFuncItem = NotifyFuncPicker.nextItem(1)
        val path1  = pick1.path
        val key1  = pick1.jumpRootKey
        setImageViewResource(R.id.notify_fun_icon1, pick1.icon)
        setTextViewText(R.id.notify_fun_name1, pick1.name)

        val pick2 = NotifyFuncPicker.nextItem(2)
        val path2 = pick2.path
        val key2 = pick2.jumpRootKey
        setImageViewResource(R.id.notify_fun_bg2,normalBgRes)
        setImageViewResource(R.id.notify_fun_icon2, pick2.icon)
        setTextViewText(R.id.notify_fun_name2, pick2.name)

        Utils.getApp()
        MmkvStore2.getLong("key_boost_pre_clean_time", 0L)

        // 解注册
        if (sNotificationReceiver != null) {
            // Unregistering the shared receiver first means at most one receiver from this class
            // stays registered, whichever instance created it.
            Utils.getApp().unregisterReceiver(sNotificationReceiver)
            sNotificationReceiver = null
        }
        // 注册广播接收器
        val intentFilter = IntentFilter(StringDecoder.decode(""))
        sNotificationReceiver = NotificationActionReceiver()
        Utils.getApp().registerReceiver(sNotificationReceiver, intentFilter)

        //通知栏展示时
        EventTracker.trackEvent(
          "NotificationState_new",
          "activity_state",
          StringDecoder.decode(""),
          "button_name",
          "",
          "button_colour",
          "")

    }

    /**
     * Runs on the worker thread when the delayed post fires. The notification views are updated
     * through a task posted to the main handler.
     */
    override fun run() {
        mainHandler?.post(NotificationRefreshTask(this))
    }

    /**
     * 随机生成百分比
     */
    fun refreshRandomPercent() {
        val commonSettingConfig = CommonSettingConfig.getInstance()
        val random = Random()
        Utils.getApp()
        val memoryLastClean = MmkvStore2.getLong("key_boost_pre_clean_time", 0L)
        val percent = commonSettingConfig.getRandomPercent()
        // If the last boost clean is more than 2 hours old (or never recorded, default 0), a
        // stored percent below 70 is replaced by 70 to 98. Otherwise a percent that is 0 or less,
        // or 70 or more, is replaced by 50 to 68. Example: last clean 30 minutes ago, stored 85,
        // so 50 + nextInt(19) gives a value such as 57.
        if (System.currentTimeMillis() - memoryLastClean > TimeUnit.HOURS.toMillis(2)) {
            if (percent <= 0 || percent < 70) {
                commonSettingConfig.setRandomPercent(70 + random.nextInt(29))
            }

        } else if (percent <= 0 || percent >= 70) {
            commonSettingConfig.setRandomPercent(50 + random.nextInt(19))
        }
        // The value is read again from the config because one of the branches above may have
        // changed it.
        val newPercent = CommonSettingConfig.getInstance().getRandomPercent()
        if (newPercent != lastRandomPercent) {
            lastRandomPercent = newPercent
        }
    }

    /**
     * 根据上次扫描时间刷新扫描状态
     */
    fun refreshScanState(force: Boolean) {
        val lastScanTime = CacheState.getInstance().lastScanTime
        val curTime = System.currentTimeMillis()
        // Without force, each branch returns early when the flag already matches. Example: last
        // scan 3 hours ago and scanDue false, so scanDue becomes true.
        if (curTime - lastScanTime > TimeUnit.HOURS.toMillis(2) ) {
            if (!force && scanDue) {
                return
            }
            scanDue = true
        } else {
            if (!force && !scanDue) {
                return
            }
            scanDue = false
        }
    }

    /**
     * 根据上次清理时间刷新清理状态
     */
    fun refreshCleanState(force: Boolean) {
        val application: Application = CommonApp.getInstance().getApplication()
        // When no clean is recorded, -1 makes the elapsed time now + 1, which is past 2 hours, so
        // cleanDue becomes true.
        val preCleanTime = application.getSharedPreferences("junk_clean", 0).getLong("last_clean_time", -1L)
        val time = System.currentTimeMillis() - preCleanTime
        if (time > TimeUnit.HOURS.toMillis(2) ) {
            if (!force && cleanDue) {
                return
            }
            cleanDue = true
        } else {
            if (!force && !cleanDue) {
                return
            }
            cleanDue = false
        }
    }

    fun updateWeatherViews() {
        // If the weather, its current weather or the address is missing, the method returns at
        // once. The slot 1 highlight at the end is then left unset as well.
        val weatherBean = MmkvStore2.kv.decodeParcelable(StringDecoder.decode(""), WeatherBean::class.java)
            ?: return
        val currentWeather = weatherBean.currentWeather ?: return
        val addressBean = MmkvStore2.kv.decodeParcelable(StringDecoder.decode(""), AddressBean::class.java)
            ?: return
        // Province and city are joined with no separator.
        val location=addressBean.province +addressBean.city;
        //位置
        setTextViewText(R.id.notify_location_title,location)
        val skyconType = currentWeather.skyconType
        // An empty skyconType shows the n/a icon. Otherwise the first decoded code that matches
        // wins, and an unmatched code also falls back to n/a.
        setImageViewResource(R.id.notify_weather_icon, when {
            TextUtils.isEmpty(skyconType) -> R.drawable.weather_icon_na
            else -> when (skyconType) {
                StringDecoder.decode("") -> R.drawable.weather_icon_foggy
                StringDecoder.decode("") -> R.drawable.weather_icon_sand
                StringDecoder.decode("") -> R.drawable.weather_icon_sand
                StringDecoder.decode("") -> R.drawable.weather_icon_wind
                StringDecoder.decode("") -> R.drawable.weather_icon_foggy
                StringDecoder.decode("") -> R.drawable.weather_icon_rainy_light
                StringDecoder.decode("") -> R.drawable.weather_icon_snow
                StringDecoder.decode("") -> R.drawable.weather_icon_cloudy_day
                StringDecoder.decode("") -> R.drawable.weather_icon_cloudy_night
                StringDecoder.decode("") -> R.drawable.weather_icon_foggy
                StringDecoder.decode("") -> R.drawable.weather_icon_rainy_moderate
                StringDecoder.decode("") -> R.drawable.weather_icon_snow
                StringDecoder.decode("") -> R.drawable.weather_icon_sunny_day
                StringDecoder.decode("") -> R.drawable.weather_icon_rainy_heavy
                StringDecoder.decode("") -> R.drawable.weather_icon_snow
                StringDecoder.decode("") -> R.drawable.weather_icon_sunny_night
                StringDecoder.decode("") -> R.drawable.weather_icon_foggy
                StringDecoder.decode("") -> R.drawable.weather_icon_rainy_heavy
                StringDecoder.decode("") -> R.drawable.weather_icon_snow
                StringDecoder.decode("") -> R.drawable.weather_icon_overcast
                else -> R.drawable.weather_icon_na
            }
        })
        // When the ROM check passes, the temperature view shows min/max and the state view shows
        // skycon. Otherwise they show the current temperature and the min/max range.
        if (RomUtils.isXiaomi()) {
            setTextViewText(R.id.notify_temp_du, currentWeather.min.toString() + "/" + currentWeather.max)
            setTextViewText(R.id.notify_weather_state, currentWeather.skycon.toString())
        } else {
            setTextViewText(R.id.notify_temp_du, currentWeather.temperature.toString())
            setTextViewText(R.id.notify_weather_state, "" + currentWeather.min + "/" + currentWeather.max)
        }
        val now = System.currentTimeMillis()
        val lastClick = MmkvStore2.getLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", 0L)
        // Slot 1 is highlighted with the yellow background and a visible warning once at least
        // 3,600,000 ms have passed since the stored time (default 0 always highlights). Example:
        // stored time 40 minutes ago gives the normal background with the warning hidden.
        if (now - lastClick >= 60*60*1000) {
            setImageViewResource(R.id.notify_fun_bg1,yellowBgRes)
            setViewVisibility(R.id.notify_fun_warning1, View.VISIBLE)
        } else {
            setImageViewResource(R.id.notify_fun_bg1,normalBgRes)
            setViewVisibility(R.id.notify_fun_warning1, View.GONE)
        }
    }
}
