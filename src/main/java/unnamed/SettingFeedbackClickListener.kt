/*
 * On any click, opens the user feedback screen from SettingActivity through FunctionEntrance; the
 * clicked view is ignored.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.mine.setting.SettingActivity
import com.xm.ark.support.functions.FunctionEntrance

class SettingFeedbackClickListener(
    private val activity: SettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FunctionEntrance.launchUserFeedBackActivity(activity)
    }
}
