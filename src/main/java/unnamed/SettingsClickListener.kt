/*
 * On click, records an entry source and an analytics event, opens the live wallpaper picker under
 * the activity's request code, and then refreshes the shared setting config.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.mine.setting.SettingActivity
import com.lorvaria.cleaner.utils.CommonSettingConfig

class SettingsClickListener(
    private val activity: SettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val hostActivity = activity
        // Assigned before the picker opens, so it is already in place while the picker runs.
        AppUtils2.entrySource =
            StringDecryptor.decrypt("")
        EventTracker3.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        LiveWallpaperUtils.openLiveWallpaperPicker(hostActivity, hostActivity.liveWallpaperRequestCode)
        CommonSettingConfig.getInstance().refresh()
    }
}
