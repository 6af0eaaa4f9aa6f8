/*
 * ClauseRegistrar that, given a ScopedContext receiver, yields another ClauseRegistrar configured
 * by buffer capacity and BufferOverflow policy.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow

@InternalCoroutinesApi
public interface BufferedChannelFactory<T> : ClauseRegistrar<T> {
    public fun ScopedContext.buffer(capacity: Int, onBufferOverflow: BufferOverflow): ClauseRegistrar<T>
}
