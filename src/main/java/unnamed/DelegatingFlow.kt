/*
 * Wrapper that passes clause registration straight to its delegate collector. Buffered variants of
 * itself are built through FlowBufferKt.buffered with the given context, capacity and overflow
 * policy.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow

internal class DelegatingFlow(val delegate: SubCollector) : SubCollector, ClauseRegistrar, BufferedChannelFactory {

    @InternalCoroutinesApi
    override suspend fun registerClause(collector: ValueEmitter<Any?>) =
        delegate.registerClause(collector)

    override fun buffered(context: ScopedContext, capacity: Int, onBufferOverflow: BufferOverflow): ClauseRegistrar = FlowBufferKt.buffered(this, context, capacity, onBufferOverflow)
}
