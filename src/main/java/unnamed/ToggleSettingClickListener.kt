/*
 * Flips the stored switch setting, read as true when absent so the first click stores false, then
 * asks the settings screen to refresh.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.mine.setting.SettingActivity

class ToggleSettingClickListener(val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MmkvStore2.kv.encode(SettingActivity.SWITCH_KEY, !MmkvStore2.getBool(SettingActivity.SWITCH_KEY, true))
        activity.refreshSettings()
    }
}
