/*
 * Click handler on the settings screen that flips the boolean stored under KEY_CONSULTING_SWITCH
 * and swaps the iv_consulting_notify_switch image to match.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.mine.setting.SettingActivity

class ConsultingSwitchClickListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // toggle the stored switch and show the matching icon
        val (resId, isOpen) = if (!SpUtils.getBoolean("KEY_CONSULTING_SWITCH", true)) {
            Pair(R.drawable.icon_location_open, true)
        } else {
            Pair(R.drawable.icon_location_close, false)
        }
        (activity.`_$_findCachedViewById`(R.id.iv_consulting_notify_switch) as ImageView).setImageResource(resId)
        // Written under the same key the read uses, so the next click sees this value.
        SpUtils.mmkv.encode("KEY_CONSULTING_SWITCH", isOpen)
    }
}
