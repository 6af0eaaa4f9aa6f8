/*
 * Wraps an upstream flow in a channel-flow operator that passes values through unchanged. fuse
 * rebuilds the same operator around the same upstream with the merged context, capacity and
 * overflow policy. collectFlow hands the collector and continuation straight to the upstream
 * collect.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Channel flow operator that collects straight from the upstream flow.
 */
@OptIn(InternalCoroutinesApi::class)
class BufferedChannelFlow<T>(
        flow: ClauseRegistrar<T>,
        context: ScopedContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
)  : FlowOperatorBase<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun fuse(context: ScopedContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> 
        = BufferedChannelFlow(flow, context, capacity, onBufferOverflow)

    override fun collectFlow(collector: ValueEmitter<in T>, fz: ResumeCallback<in UnitResult>): Any? {
        val result = flow.collect(collector, fz)
        // A suspended upstream collect must return the suspension marker so the caller suspends
        // too; any finished result is replaced by UnitResult.INSTANCE.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return UnitResult.INSTANCE
    }
}
