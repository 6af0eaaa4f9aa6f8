/*
 * Holds a global debug flag and one LocalLog per tag, each appending lines to <tag>.log in the app
 * cache directory. saveLocal hands out the cached LocalLog, so all writers to one tag share its
 * lock. The directory comes from IModuleSceneAdService, so writes are dropped until that service
 * resolves with a context.
 */
package com.xm.ark.base.utils.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * SDK 日志开关与本地日志文件
 */
public class LogUtils {

    private static boolean debug;
    private static final Map<String, LocalLog> LOCAL_LOGS = new HashMap<>();

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isLogEnable() {
        return debug;
    }

    public static synchronized LocalLog saveLocal(String tag) {
        LocalLog localLog = LOCAL_LOGS.get(tag);
        if (localLog == null) {
            localLog = new LocalLog(tag);
            LOCAL_LOGS.put(tag, localLog);
        }
        return localLog;
    }

    /**
     * 写入应用缓存目录下 &lt;tag&gt;.log 的本地日志
     */
    public static class LocalLog {
        private final String tag;

        LocalLog(String tag) {
            this.tag = tag;
        }

        public synchronized void writeContent(String content) {
            IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
            if (service == null || service.getApplicationContext() == null) {
                return;
            }
            File file = new File(service.getApplicationContext().getCacheDir(), tag + ".log");
            // Opens the file in append mode on each call and closes it with try-with-resources. An
            // IO failure is logged as a warning and that line is lost.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(content);
                writer.write('\n');
            } catch (IOException e) {
                Log.w(tag, e);
            }
        }
    }
}
