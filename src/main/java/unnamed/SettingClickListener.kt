/*
 * Each click schedules a new SettingsTask on the UI thread after five seconds; nothing cancels
 * earlier ones.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.lorvaria.cleaner.module.mine.setting.SettingActivity

class SettingClickListener(val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ThreadUtils.runOnUiThreadDelayed(SettingsTask(activity), 5000)
    }
}
