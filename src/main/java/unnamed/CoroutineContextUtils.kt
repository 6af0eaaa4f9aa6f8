/*
 * Merges a scope's context with an extra context, adding the main dispatcher when there is no
 * interceptor, and reads the scheduler system property into a flag.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal object CoroutineContextUtils {
    @ExperimentalCoroutinesApi
    fun newCoroutineContext(scope: HasCoroutineContext, context: CoroutineContext): CoroutineContext {
        // On key clashes the right-hand elements win, so the passed context overrides the scope's.
        val combined = scope.coroutineContext + context
        val dispatcher = DispatcherHolder2.mainDispatcher
        // The dispatcher is only added when the context has no ContinuationInterceptor
        return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) combined + dispatcher else combined
    }
}

/**
 * Unset, "on" or empty enables it, and "off" disables it; any other value throws when the flag is
 * first initialized.
 */
val useScheduler = when (val value = CoroutineUtils.systemProp("kotlinx.coroutines.scheduler")) {
    null, "on", "" -> true
    "off" -> false
    else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
}
