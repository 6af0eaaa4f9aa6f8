/*
 * Holds an application-wide table of package names derived from the running app's own package,
 * plus a helper that submits a ProcessKillTask built from a context and a save callback.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

object PackageNameTable {
    @JvmField
    val packageNames : Array<String> = kotlin.arrayOf(
            // 基础包名
            Utils.getApp().packageName,
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt(""),
            Utils.getApp().packageName + StringDecryptor.decrypt("")
    )

    /**
     * 交给 AppUtils2 执行 ProcessKillTask
     */
    @JvmStatic
    fun postTask(context: Context, doSaveAction: () -> Unit) {
        // Wraps the context and callback in a ProcessKillTask and hands it to AppUtils2.execute;
        // this method never calls doSaveAction itself.
        AppUtils2.execute(ProcessKillTask(context, doSaveAction))
    }
}
