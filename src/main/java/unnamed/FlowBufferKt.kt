package unnamed

import kotlinx.coroutines.channels.BufferOverflow

@JvmField
val noneToken = ChannelBuffered("NONE")

@JvmField
val pendingToken = ChannelBuffered("PENDING")

/**
 * Returns this flow unchanged when the requested capacity and overflow policy need no extra
 * buffering, otherwise wraps it in a [BufferedFlowOperator].
 */
fun <T> ValueFlow<out T>.chann(context: ExecutionContext, capacity: Int, onBufferOverflow: BufferOverflow): ItemFlow<T> {
    if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        return this
    }
    return if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
        this
    } else {
        BufferedFlowOperator(this, context, capacity, onBufferOverflow)
    }
}

/**
 * Atomically adds [delta] to the current value.
 */
fun MutableValueFlow<Int>.increment(delta: Int) {
    var current: Int
    do {
        current = value
    } while (!compareAndSet(current, current + delta))
}
