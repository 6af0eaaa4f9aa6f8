/*
 * Chooses where the launch screen goes. Review mode comes first, and the main screen opens
 * directly when configFstProgress is false. Otherwise it records the start type, then either runs
 * the wallpaper request flow when no wallpaper has been set or enters the main screen.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity
import com.lorvaria.cleaner.utils.CommonSettingConfig

/**
 * 启动任务逻辑
 */
class StartupTask(val activity: CleanerADStartActivity) : Runnable {
    override fun run() {
        val activity = this.activity

        // Branch order matters: review mode wins over every other check, and the wallpaper flow
        // can run only when configFstProgress is true.
        when {
            AppPrefs.isReviewMode(activity) -> activity.startReviewMode()
            
            !configFstProgress -> activity.enterMain()
            
            else -> {
                // 启动状态描述
                Checks.startType = if (activity.isFirstStart) "首次启动" else "二次进入APP"
                
                (!getSetWallpaper()).let {
                    if (it) {
                        LogUtils.logi(
                            "APP_START_LOG",
                            "调用设置壁纸"
                        )
                        EventTracker.trackEvent(
                            "FirstStart",
                            "activity_state",
                            ""
                        )
                        // The brand check ignores case, so HONOR devices go straight to the main
                        // screen. Every other brand opens the live-wallpaper picker with request
                        // code 1001.
                        if ("HONOR".equals(Build.BRAND, true)) {
                            activity.enterMain()
                        } else {
                            LiveWallpaperUtils.openLiveWallpaperPicker(activity, 1001)
                        }
                        EventTracker2.trackEvent(
                            "app_activity",
                            "activity_name",
                            "壁纸设置",
                            "activity_state",
                            ""
                        )

                        // Widget setup is scheduled 200 later on every brand except Xiaomi,
                        // including HONOR, which skipped the picker.
                        if (!RomUtils.isXiaomi()) {
                            Checks.runDelayed(WidgetSetupRunnable(activity), 200L)
                        }

                        // Reached on both the picker path and the HONOR path, so the request is
                        // marked either way.
                        CommonSettingConfig.getInstance().markWallpaperRequested()
                    } else {
                        activity.enterMain()
                    }
                }
            }
        }
    }
}
