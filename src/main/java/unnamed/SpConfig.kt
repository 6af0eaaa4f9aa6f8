/*
 * Top-level accessors for flags, counters and timestamps kept in MmkvStore, each read with a fixed
 * default of true, false or 0. Writes go through MmkvStore.mmkv.encode or through spTable.saveInt,
 * which forwards to MmkvStore.putInt. initLaunchTimes records a first-call time once and clears
 * per-day flags and counters when the day changes.
 */
package unnamed

import kotlin.random.Random

var configFstProgress: Boolean
    get() = MmkvStore.getBoolean("KEY_CONFIG_FST_PROGRESS", true)
    set(value) {
        MmkvStore.mmkv.encode("KEY_CONFIG_FST_PROGRESS", value)
    }

fun setGoHome(value: Boolean) {
    MmkvStore.mmkv.encode("is_go_home", value)
}

val continueConfigFstProgress: Boolean
    get() = MmkvStore.getBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", true)

fun initLaunchTimes() {
    val curTime = System.currentTimeMillis()
    // A stored 0, the read default, means no time has been recorded yet, so the current time is
    // written only on the first call.
    if (MmkvStore.getLong("kfoat_dkqweqfkdkdf", 0L) == 0L)
        MmkvStore.mmkv.encode("kfoat_dkqweqfkdkdf", curTime)
    // Reset the daily counters once per day
    if (!isSameDay(MmkvStore.getLong("kfoatid_dkcvdffalsldf", 0L), curTime)) {
        // Storing curTime first means a later call on a day that isSameDay treats as the same
        // skips this block.
        MmkvStore.mmkv.encode("kfoatid_dkcvdffalsldf", curTime)
        MmkvStore.mmkv.encode("KEY_SHOW_HOME_GUIDE_MASKasdasd", false)
        MmkvStore.mmkv.encode("KEY_WIDGET_DAILY_LIMIT", false)
        spTable.saveInt("KEY_RESULT_PAGE_SHOW_TIMES", 0)
        spTable.saveInt("KEY_ARRIVE_RESULT_PAGE", 0)
        spTable.saveInt("KEY_JUNK_CLEAN_PAGE", 0)
        spTable.saveInt("KEY_QUICKEN_PAGE", 0)
        spTable.saveInt("KEY_EXIT_APP_SHOW_WIDGET", 0)
        spTable.saveInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0)
        spTable.saveInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0)
        spTable.saveInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0)
        spTable.saveInt("KEY_LEVITATED_SPHERE_SHOW_NUM", 0)
    }
}

/**
 * A new SpTable is built on every access, and only saveInt is called on it here.
 */
val spTable: SpTable
    get() = SpTable("sp_table_config")

fun getSetWallpaper(): Boolean {
    return MmkvStore.getBoolean("KEY_SET_WALLPAPER", false)
}
fun setSetWallpaper(setWallpaper: Boolean) {
    MmkvStore.mmkv.encode("KEY_SET_WALLPAPER", setWallpaper)
}
fun getOpenVipTime(): Long {
    return MmkvStore.getLong("KEY_OPEN_VIP_TIME", 0)
}
fun getOpenAppTime(): Long {
    return MmkvStore.getLong("KEY_OPEN_APP_TIME", 0)
}
fun setSettingWidgetSuccess(value: Boolean) {
    MmkvStore.mmkv.encode("SETTING_WIDGET_SUCCESS", value)
}

fun getImageRestorePhoto(): Int {
    var times = MmkvStore.getInt("KEY_IMAGE_RESTORATION_PHOTO", 0)
    // Zero means unset, so a random count from 20 to 500 inclusive, say 137, is picked and saved
    // under the same key; a nonzero value is returned unchanged.
    if (times == 0) {
        times = (20..500).random(Random)
        spTable.saveInt("KEY_IMAGE_RESTORATION_PHOTO", times)
    }
    return times
}
fun getInsertPageNumber(): Int {
    return MmkvStore.getInt("SHOW_INSERT_PAGE_NUMBER", 0)
}
fun getInsertPageTime(): Long {
    return MmkvStore.getLong("SHOW_INSERT_PAGE_TIME", 0)
}
fun getInsertPageLoop24StarTime(): Long {
    return MmkvStore.getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0)
}

/**
 * Reads the counter that initLaunchTimes zeroes through spTable on each new day.
 */
fun getArriveResultPage(): Int {
    return MmkvStore.getInt("KEY_ARRIVE_RESULT_PAGE", 0)
}
fun getAutoCleanTime(): Long {
    return MmkvStore.getLong("KEY_AUTO_CLEAN_TIME", 0L)
}

fun getAutoBoostTime(): Long {
    return MmkvStore.getLong("KEY_AUTO_BOOST_TIME", 0L)
}
