/*
 * Wires each row of the settings screen to its click listener, then draws the switch icons from
 * stored flags. SWITCH_KEY comes from MmkvStore2; the lock-screen news flag and the consulting
 * flag come from MmkvStore. Each flag counts as open when nothing is stored. refreshToggle redraws
 * the first two icons; the consulting icon is drawn only in onCreate.
 */
package com.lorvaria.cleaner.module.mine.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R
import unnamed.AgreementClickListener
import unnamed.ConsultingSwitchClickListener
import unnamed.DebugEntryClickListener
import unnamed.LockscreenNewsToggleListener
import unnamed.MmkvStore
import unnamed.MmkvStore2
import unnamed.OrderListClickListener
import unnamed.SettingClickListener
import unnamed.SettingEntryClickListener
import unnamed.SettingFeedbackClickListener
import unnamed.SettingsClickListener
import unnamed.ToggleSettingClickListener

/**
 * 设置页：开关项（存 MMKV）和各子页面入口；标题连点进入调试页。
 */
@Route(path = "/mine/SettingActivity")
class SettingActivity : AppCompatActivity() {

    companion object {
        const val TAG = "SettingActivity"
        const val SWITCH_KEY = "SWITCH_KEY"
    }

    @JvmField
    var debugClickCount = 0

    @JvmField
    val liveWallpaperRequestCode = 1002

    /**
     * Caches views by id. getOrPut treats a stored null as absent, so an id that finds no view is
     * looked up again on the next call.
     */
    private val viewCache = HashMap<Int, View?>()

    fun `_$_findCachedViewById`(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.iv_setting_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_setting_title).setOnClickListener(DebugEntryClickListener(this))
        findViewById<View>(R.id.rl_setting_switch).setOnClickListener(ToggleSettingClickListener(this))
        findViewById<View>(R.id.rl_setting_lockscreen_news).setOnClickListener(LockscreenNewsToggleListener(this))
        findViewById<View>(R.id.iv_consulting_notify_switch).setOnClickListener(ConsultingSwitchClickListener(this))
        findViewById<View>(R.id.rl_setting_reload).setOnClickListener(SettingClickListener(this))
        findViewById<View>(R.id.rl_setting_wallpaper).setOnClickListener(SettingsClickListener(this))
        findViewById<View>(R.id.rl_setting_privacy).setOnClickListener(SettingEntryClickListener(this))
        findViewById<View>(R.id.rl_setting_feedback).setOnClickListener(SettingFeedbackClickListener(this))
        findViewById<View>(R.id.rl_setting_agreement).setOnClickListener(AgreementClickListener(this))
        // OrderListClickListener is a shared instance, unlike the other listeners, which each get
        // this activity.
        findViewById<View>(R.id.rl_setting_order).setOnClickListener(OrderListClickListener.INSTANCE)
        refreshSettings()
        refreshSettingItems()
        (findViewById<ImageView>(R.id.iv_consulting_notify_switch)).setImageResource(
            if (MmkvStore.getBool("KEY_CONSULTING_SWITCH", true)) R.drawable.icon_location_open
            else R.drawable.icon_location_close
        )
    }

    /** 开关项显示存储的状态 */
    /** Shows the stored state of every switch row again. */
    fun refreshToggle() {
        refreshSettings()
        refreshSettingItems()
    }

    fun refreshSettings() {
        // Open by default when SWITCH_KEY was never stored.
        findViewById<ImageView>(R.id.iv_setting_switch).setImageResource(
            if (MmkvStore2.getBool(SWITCH_KEY, true)) R.drawable.icon_switch_open else R.drawable.icon_switch_close
        )
    }

    fun refreshSettingItems() {
        findViewById<ImageView>(R.id.iv_setting_lockscreen_news).setImageResource(
            if (MmkvStore.getBool("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)) R.drawable.icon_switch_open
            else R.drawable.icon_switch_close
        )
    }
}
