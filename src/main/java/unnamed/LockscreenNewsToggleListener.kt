/*
 * Click listener that flips the lockscreen-news flag stored in MMKV.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.mine.setting.SettingActivity

class LockscreenNewsToggleListener(val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // An unset key reads as true, so the first click stores false.
        val open = !MmkvStore.getBool("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)
        MmkvStore.mmkv.encode("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", open)
        // Redraws the settings items so they show the new value.
        activity.refreshSettingItems()
    }
}
