/*
 * A sender that also carries a coroutine context and offers a plain-sender view.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
interface ExtendedChannel<E> : ChannelSender<E>, HasCoroutineContext {

    fun asSender(): ChannelSender<E>
}
