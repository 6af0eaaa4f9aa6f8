/*
 * Builds a crash report from app, product, device, channel and build details, followed by the
 * throwable's full stack trace. It writes the report to a .txt file named after the current time
 * under the given directory. The same text is then passed to the optional CrashListener.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.xmiles.tool.bucket.Quavafen
import java.text.SimpleDateFormat
import java.util.Date

/**
 *   Description: Crash文件记录器
 */
object CrashLogger {

    @JvmField
    val fileSeparator = System.getProperty("file.separator")

    init {
        Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * logPath is joined to the file name with no separator, so it must already end with one. The
     * file name has one-second resolution and writes are in append mode, so two crashes in the
     * same second go into one file.
     */
    @JvmStatic
    fun writeCrashLog(logPath: String,
                        listener: CrashListener?,
                        thread: Thread?,
                        ex: Throwable?) {
        // 以当前时间创建log文件
        val fileName = SimpleDateFormat("yyyy_MM_dd-HH_mm_ss").format(Date())
        // 记录Crash信息
        val start = "\n" +
                "            ************* Log Head ****************\n" +
                "            AppName            : "
        val end = "\n            ************* Log Head ****************\n            \n            \n            "
        // trimIndent removes the indentation shared by the header lines before the stack trace is
        // joined on. The trace text therefore keeps its own indentation.
        val msg = StringHelper2.newBuilderWith(start).append(AppUtils.getAppName()).append("\n            ProductID          : ").append(Quavafen.getQuavafenParams().productId).append("\n            DeviceID           : ").append(DeviceUtils.getAndroidID()).append("\n            ActivityChannel    : ").append(SettingsFlags.getActivityChannel()).append("\n            Device Manufacturer: ").append(Build.MANUFACTURER).append("\n            Device Model       : ").append(Build.MODEL).append("\n            Android Version    : ").append(Build.VERSION.RELEASE).append("\n            Android SDK        : ").append(Build.VERSION.SDK_INT).append("\n            App VersionName    : ").append(AppUtils.getAppVersionName()).append("\n            App VersionCode    : ").append(AppUtils.getAppVersionCode()).append(end).toString().trimIndent() + ThrowableUtils.getFullStackTrace(ex)
        // 写入log
        val logFilePath = StringBuilder().append(logPath).append(fileName).append(".txt").toString()
        // true:追加 false:覆盖
        FileIOUtils.writeFileFromString(logFilePath, msg, true)

        // The listener receives exactly the text written to the file, and only after the write
        // call.
        listener?.onCrash(msg, ex)
    }

    /**
     * Callback for code that wants the formatted crash text and the original throwable after
     * logging.
     */
    interface CrashListener {
        fun onCrash(crashInfo: String?, e: Throwable?)
    }
}
