/*
 * Counts clicks in the SettingActivity's own counter and opens TestDebugActivity once that counter
 * passes 10.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.lorvaria.cleaner.debug.TestDebugActivity
import com.lorvaria.cleaner.module.mine.setting.SettingActivity

class DebugEntryClickListener(val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.debugClickCount++
        if (activity.debugClickCount > 10) {
            // Resetting first means another run of more than ten clicks is needed to reopen the
            // debug screen.
            activity.debugClickCount = 0
            activity.startActivity(Intent(activity, TestDebugActivity::class.java))
        }
    }
}
