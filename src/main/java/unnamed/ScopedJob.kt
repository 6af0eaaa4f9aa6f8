/*
 * Context element describing a job's lifecycle: state flags, start, cancelling with a cause,
 * handlers for cancellation and completion, joining through a continuation, and linking child
 * handles. The companion is the key used to find the job in a context. Its init block touches
 * CoroutineExceptionHandler so that class is loaded when the key first loads.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.CancellationException

public interface ScopedJob : CoroutineContextBase.Element {
    /**
     * Key for [ScopedJob] instance in the coroutine context.
     */
    public companion object Key : CoroutineContextBase.Key<ScopedJob> {
        init {
            // 触发 CoroutineExceptionHandler 的类初始化
            CoroutineExceptionHandler.ooOo000o
        }
    }

    public val isActive: Boolean

    public val isCancelled: Boolean

    public fun start(): Boolean

    public fun cancelWith(cause: CancellationException?)

    public fun invokeOnCancel(handler: (Throwable?) -> UnitValue): DisposableHandle

    @InternalCoroutinesApi
    public fun invokeOnCompletionHandler(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> UnitValue
    ): DisposableHandle

    public fun join(continuation: ContinuationBase<in UnitValue>): Any?

    @InternalCoroutinesApi
    public fun getCancellationException(): CancellationException

    @InternalCoroutinesApi
    public fun attachChildHandle(child: CoroutineCompletionHandler): ThrowableHandler
}
