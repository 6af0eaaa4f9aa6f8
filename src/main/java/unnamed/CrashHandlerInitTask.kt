/*
 * Builds a crash info source from the application and intent, and chooses a crash log directory.
 * It then installs a process-wide default uncaught exception handler. That handler passes the
 * directory, info source, thread and exception of every uncaught exception to
 * CrashLogger.writeCrashLog. Setting the default handler replaces any earlier default, and the
 * shown lambda does not forward to it.
 */
package unnamed

import android.app.Application
import android.content.Intent

import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils

class CrashHandlerInitTask(
    private val context: Application, 
    private val intent: Intent
) : Runnable {
    
    override fun run() {
        val crashInfoSource = CrashInfoHandler(context, intent)
        
        // Determine crash report storage path
        var directoryPath = ""
        
        // With a blank path, the external files dir is used only when the SD card is enabled and
        // getExternalFilesDir(null) is non-null. Otherwise the internal filesDir is used, and
        // either way a "crash" folder with a trailing separator is appended.
        if (StringUtils.isSpace(directoryPath)) {
            directoryPath = if (SDCardUtils.isSDCardEnableByEnvironment() && 
                Utils.getApp().getExternalFilesDir(null) != null) {
                Utils.getApp().getExternalFilesDir(null).toString() + CrashLogger.fileSeparator + "crash" + CrashLogger.fileSeparator
            } else {
                Utils.getApp().getFilesDir().toString() + CrashLogger.fileSeparator + "crash" + CrashLogger.fileSeparator
            }
        } else {
            val separator = CrashLogger.fileSeparator
            // A non-blank path gets the separator appended only if it does not already end with
            // it.
            if (separator?.let { directoryPath.endsWith(it) } != true) {
                directoryPath += separator
            }
        }
        
        // Set uncaught exception handler
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            CrashLogger.writeCrashLog(directoryPath, crashInfoSource, thread, exception)
        }
    }
}
