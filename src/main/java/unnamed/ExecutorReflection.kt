package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Reflective handle to [ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy], or null when it cannot be found.
 */
object ExecutorReflection {
    @JvmField
    val removeOnCancelPolicyMethod: Method? = try {
        val m = ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.java)
        m
    } catch (e: Throwable) {
        null
    }

}
