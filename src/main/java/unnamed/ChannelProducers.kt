/*
 * Builds producer coroutines that own a channel. The public produce fills in suspend-on-overflow
 * buffering, the default start and no completion hook, then calls the internal overload. That
 * overload builds the channel config and creates a DelegatingChannelJob that serves as both the
 * coroutine and the returned receiver. It then starts the block on that job. awaitClose suspends
 * the producer until the channel closes or the wait is cancelled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.suspendCancellableCoroutine

fun <E> CoroutineScope.produce(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        block: suspend ExtendedChannel<E>.() -> Unit
): ChannelReceiver<E> = produce(context, capacity, BufferOverflow.SUSPEND, start = CoroutineStart.DEFAULT, onCompletion = null, block = block)

@ExperimentalCoroutinesApi
public suspend fun ExtendedChannel<*>.awaitClose(block: () -> Unit) {
    // Only valid when the caller's job is this very channel, that is, inside the producer block.
    if (coroutineContext[ScopedJob.KEY] !== this) {
        throw IllegalStateException( "awaitClose() can only be invoked from the producer context".toString())
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose(AwaitCloseHandler(cont))
        }
    } finally {
        // Cleanup runs whether the close resumed the wait or cancellation ended it.
        block()
    }
}


internal fun <E> CoroutineScope.produce(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
        start: CoroutineStart,
        onCompletion: ((Throwable?) -> Unit)?,
        block: suspend ExtendedChannel<E>.() -> Unit
): ChannelReceiver<E> {
    val config = createConfig(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = DelegatingChannelJob(newContext, config)
    if (onCompletion != null) coroutine.invokeOnCompletionHandler(false, true, onCompletion)
    coroutine.initParentJob()
    start(block, coroutine, coroutine)
    return coroutine
}
