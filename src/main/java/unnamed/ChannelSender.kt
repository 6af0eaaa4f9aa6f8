package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

interface ChannelSender<E> {
    /**
     * Registers [handler] that is invoked with the close cause of this channel.
     */
    @ExperimentalCoroutinesApi
    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    /**
     * Closes this channel with an optional cause.
     */

    public fun close(cause: Throwable? = null): Boolean

    /**
     * Adds [element] to this channel without suspending and returns whether it was added.
     */
    public fun offer(element: E): Boolean

    /**
     * Sends the specified [element] to this channel, suspending the caller if needed.
     */

    public suspend fun send(element: E)
}
