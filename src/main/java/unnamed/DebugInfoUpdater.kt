/*
 * Runnable that fills the debug screen's test TextView with a multi-line report: environment
 * label, APK channel, campaign channel preference, review-mode flag, device ID and app version
 * name. It sets a view's text, so it must run on the thread that owns the view hierarchy.
 */
package unnamed

import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.debug.TestDebugActivity

class DebugInfoUpdater(private val activity: TestDebugActivity) : Runnable {
    override fun run() {
        activity.findViewById<TextView>(R.id.tv_test).apply {
            text = buildString {
                append("\n当前服务环境：")
                // The environment value is a fixed literal and is not read from configuration.
                append("正式域名服务器")
                append("\n当前apk渠道：")

                append(ChannelUtil.getChannel(activity))
                append("\n当前活动渠道：")
                // The preference is read with no Context argument, unlike the other values.
                append(SettingsFlags.getPrefString())
                append("\n审核状态：")
                append(AppPrefs.isReviewMode(activity))
                append("\n当前设备号：")
                append(DeviceIdProvider.getDeviceId(activity))
                append("\n当前版本号：")
                append(AppUtils.getAppVersionName())
            }
        }
    }
}
