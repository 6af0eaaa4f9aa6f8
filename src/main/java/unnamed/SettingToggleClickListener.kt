/*
 * Click handler that flips a stored boolean setting, refreshes the settings screen toggle, then
 * reports an event labeled by the setting's previous state.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.mine.setting.SettingActivity

class SettingToggleClickListener(val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Toggle the stored flag
        val current = MmkvStore.getBoolean(StringDecoder.decode(""), false)
        val key = StringDecoder.decode("")
        // With the false default, the first click ever stores true.
        MmkvStore.mmkv.encode(key, !current)
        activity.refreshToggle()

        val toggleLabel = StringDecoder.decode(if (current) "" else "")
        EventTracker.trackEvent(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), toggleLabel
        )
    }
}
