/*
 * Handles a reported crash. Null or empty crash text is ignored. It sets the crash directory,
 * stores the text and the restart intent in CrashUtils, and then takes one of two paths. With
 * UrlAccessChecker.enabled it restarts into CrashActivity and passes the text along. Otherwise it
 * sends and deletes today's crash files once there are ten or more, restarts the top activity, and
 * reports the crash at most once every two minutes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.xmiles.crash.CrashActivity
import java.text.SimpleDateFormat
import java.util.Date

class CrashInfoHandler(
    private val mContext: Context,
    private val mIntent: Intent
) : CrashLogger.CrashListener {
    override fun onCrash(crashInfo: String?, e: Throwable?) {
        crashInfo ?: return
        handleCrash(mContext, mIntent, crashInfo)
    }

    private fun handleCrash(context: Context, intent: Intent, crashInfo: String) {
        if (TextUtils.isEmpty(crashInfo)) {
            return
        }

        // The path ends with a separator: the external files directory plus crash when the SD card
        // is usable and that directory exists, otherwise the internal files directory plus crash.
        CrashUtils.crashTag =
            (if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp()
                    .getExternalFilesDir(
                        null
                    ) != null
            ) {
                Utils.getApp().getExternalFilesDir(null).toString() + CrashLogger.fileSeparator + "crash" + CrashLogger.fileSeparator
            } else {
                Utils.getApp()
                    .getFilesDir().toString() + CrashLogger.fileSeparator + "crash" + CrashLogger.fileSeparator
            }
                )

        CrashUtils.crashInfo = crashInfo
        CrashUtils.restartIntent = intent
        // Only this branch hands the crash text to CrashActivity; the other branch relaunches with
        // the stored intent.
        if (UrlAccessChecker.enabled) {
            val restartIntent = Intent(context, CrashActivity::class.java)
            restartIntent.putExtra(
                "crashInfo",
                CrashUtils.crashInfo
            )

            CrashUtils.restartApp(context, restartIntent)
        } else {
            val existCrashFile = CommonUtils.listFilesInDir(CrashUtils.crashTag)
            if (!existCrashFile.isNullOrEmpty()) {
                // Files are matched by today's date in the yyyy_MM_dd pattern. Ten or more such
                // files trigger a send and then cleanup.
                val todayFiles = CrashUtils.filterFilesByName(
                    existCrashFile,
                    SimpleDateFormat("yyyy_MM_dd").format(Date())
                )
                if (todayFiles.size >= 10) {
                    // 大于设定数 清理文件

                    // 主动提交一次
                    CrashUtils.sendCrashMessage()
                    // The directory is listed again after sending, and only today's files are
                    // deleted; files from other days stay.
                    val existCrashFiles =
                        CommonUtils.listFilesInDir(CrashUtils.crashTag)
                    if (!existCrashFiles.isNullOrEmpty()) {
                        val files = CrashUtils.filterFilesByName(
                            existCrashFiles,
                            SimpleDateFormat("yyyy_MM_dd").format(Date())
                        )
                        for (file in files) {
                            file.delete()
                        }
                    }
                }
            }

            val activity = ActivityUtils.getTopActivity()

            // This restart uses the current top activity, not mContext.
            CrashUtils.restartApp(activity, CrashUtils.restartIntent)

            val currentTime = System.currentTimeMillis()
            // With no stored time this is 0, so the first crash is always reported. A stored time
            // 100000 ms ago gives less than 120000, so that crash is not reported.
            val previousTime = MmkvPrefs.getLongOrZero("key_crash_info")
            // 间隔2分钟
            if ((currentTime - previousTime) >= 120000L) {
                // The new time is saved before reporting, which starts the next two-minute window.
                MmkvPrefs.store.encode("key_crash_info", currentTime)
                CrashUtils.reportCrashEvent()
            }
        }
    }

}
