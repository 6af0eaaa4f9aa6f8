/*
 * Marks an element sender as experimental coroutine API and adds no members.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
interface ExperimentalChannel<E> : ElementSender<E>
