/*
 * Records memory use before the native boost and logs a deep-accelerate event. It then hands a
 * memory-eating runnable to the task executor and marks the boost done.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.utils.NativeBoostUtil

class MemoryBoostTask(val context: Context) : Runnable {
    override fun run() {
        var me = StringHelper2.queryMemoryInfo(Utils.getApp().getSystemService(StringDecoder.decode("")) as ActivityManager)
        var before: Pair<Long, Long> = Pair(me.totalMem,me.availMem)
        // Used memory is total minus available, formatted as a size string.
        EventTracker.trackBeforeNative((before.first - before.second).formatSize())
        EventTracker.trackDeepAccelerate(StringDecoder.decode(""), null, null)
        TaskExecutor.execute(MemoryEatRunnable(ProcessKiller.INSTANCE, context))
        NativeBoostUtil.isBoostDone = true
    }
}
