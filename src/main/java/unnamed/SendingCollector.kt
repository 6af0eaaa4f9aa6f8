/*
 * Emitter that forwards each value to the given channel with a suspending send.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal class SendingCollector<T>(
    val channel: ChannelSender<in T>
) : ValueEmitter<T> {

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
