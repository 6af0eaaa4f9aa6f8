/*
 * A channel flow that emits nothing, fixed to the empty context, capacity 0 and DROP_OLDEST.
 * Collecting it does no work, and create ignores the requested context, capacity and overflow
 * policy, returning a fresh instance each time.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class EmptyChannelFlow protected constructor() :
    ChannelFlow<Any?>(
        EmptyCoroutineContext,
        0,
        BufferOverflow.DROP_OLDEST
    ) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<Any?> =
        EmptyChannelFlow()

    override suspend fun collectTo(scope: ProducerScope<Any?>) {}

}
