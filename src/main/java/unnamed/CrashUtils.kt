/*
 * Keeps crash details in shared mutable fields that the reporting helpers read when they are
 * called, so crashInfo must be set before reporting or messaging. One path turns the details into
 * an analytics event, and another turns them into a text-message JSON handed off for sending. The
 * rest pick crash files by timestamp and relaunch the app through ReStartManager.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.xmiles.crash.ReStartManager
import com.xmiles.tool.bucket.Quavafen
import org.json.JSONObject
import java.io.File

object CrashUtils {
    @JvmField
    var crashTag = ""
    @JvmField
    var crashInfo = ""
    @JvmField
    var restartIntent: Intent? = null

    @JvmStatic
    fun reportCrashEvent() {
        // Params alternate key and value, and the loop below pairs index i with i + 1.
        val params = arrayListOf<Any?>(
            "activity_type",
            Quavafen.quavafenParams.productId,
            "position_name",
            "发生崩溃",
            "action_name",
            crashInfo ?: ""
        )
        // Padding to an even count keeps params[i + 1] in range for the last key.
        if (params.size % 2 != 0) {
            params.add("")
        }

        try {
            with(JSONObject()) {
                for (i in 0..(params.size - 1) step 2) {
                    put(params[i].toString(), params[i + 1])
                }
                track2("app_activity", this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 发送崩溃信息
     */
    @JvmStatic
    fun sendCrashMessage() {
        val message = StringBuilder("产品号")
            .append(Quavafen.quavafenParams.productId)
            .append("发生了崩溃：崩溃信息如下：\n")
            .append(crashInfo)
            .toString()
        val mobiles: Array<String> = arrayOf()
        val sendJson = com.alibaba.fastjson.JSONObject()
        val contentJson = com.alibaba.fastjson.JSONObject()
        val atJson = com.alibaba.fastjson.JSONObject()
        contentJson.put("content", message)
        atJson.put("atMobiles", mobiles)
        atJson.put("isAtAll", false)
        sendJson.put("msgtype", "text")
        sendJson.put("text", contentJson)
        sendJson.put("at", atJson)
        val jsonStr = sendJson.toString()
        // The finished JSON string goes to CrashMessageTask through ThreadHelper.execute, and no
        // result comes back to the caller.
        ThreadHelper.execute(CrashMessageTask(jsonStr))
    }

    /**
     * 筛选出文件名与 timeStamp 匹配的文件
     */
    @JvmStatic
    fun filterFilesByName(files: List<File>, timeStamp: String): List<File> {
        val crashFileList = arrayListOf<File>()
        for (file in files) {
            val name = file.name
            // Matching is a plain substring test, so timestamp "1700" keeps both "crash_1700.log"
            // and "x17001.txt". Results keep the input order.
            if (name.contains(timeStamp)) {
                crashFileList.add(file)
            }
        }
        return crashFileList
    }

    /**
     * 重启APP
     */
    @JvmStatic
    fun restartApp(context: Context, restartIntent: Intent?) {
        // A null intent makes this a no-op. Otherwise the restart intent gets new-task and
        // clear-task flags before it is wrapped, and ReStartManager also receives this process id.
        if (restartIntent != null) {
            restartIntent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val intent = Intent(context, ReStartManager::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putParcelableArrayListExtra("key_restart_intents", arrayListOf(restartIntent))
                    putExtra("key_main_process_pid", android.os.Process.myPid())
                }
                context.startActivity(intent)
            }
        }
    }
}
