/*
 * Opens the settings screen through FunctionEntrance with the activity and a freshly constructed
 * SettingBean on every click.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.mine.setting.SettingActivity
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.ark.support.functions.setting.SettingBean

class SettingEntryClickListener(val activity: SettingActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        FunctionEntrance.launchSettingActivity(activity, SettingBean())
    }
}
