/*
 * Click handler on the settings screen that reports a stat event, then opens the agreement page
 * using the application context.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.mine.setting.SettingActivity
import com.xm.ark.support.functions.FunctionEntrance

class AgreementClickListener(
    @JvmField val activity: SettingActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        StatEventReporter.reportActivityState(StringDecoder.decode(""))
        FunctionEntrance.launchAgreementPage(activity.applicationContext)
    }
}
