/*
 * Click handler that stores the crash text in CrashUtils, sends the crash message, then closes the
 * crash screen.
 */
package unnamed

import android.view.View
import com.xmiles.crash.CrashActivity

class CrashReportClickListener(val crashInfo: String, val activity: CrashActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        CrashUtils.crashInfo = crashInfo
        CrashUtils.sendCrashMessage()
        activity.finish()
    }

}
