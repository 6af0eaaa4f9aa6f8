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
        val crashInfoSource = CrashInfoCollector(context, intent)
        
        // Determine crash report storage path
        var directoryPath = ""
        
        if (StringUtils.isSpace(directoryPath)) {
            directoryPath = if (SDCardUtils.isSDCardEnableByEnvironment() && 
                Utils.getApp().getExternalFilesDir(null) != null) {
                Utils.getApp().getExternalFilesDir(null).toString() + CrashHandlerConfig.fileSeparator + "crash" + CrashHandlerConfig.fileSeparator
            } else {
                Utils.getApp().getFilesDir().toString() + CrashHandlerConfig.fileSeparator + "crash" + CrashHandlerConfig.fileSeparator
            }
        } else {
            val separator = CrashHandlerConfig.fileSeparator
            if (separator?.let { TextMatcher.matches(directoryPath, it, false, 2) } != true) {
                directoryPath += separator
            }
        }
        
        // Set uncaught exception handler
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            CrashHandlerConfig.writeCrashLog(directoryPath, crashInfoSource, thread, exception)
        }
    }
}
