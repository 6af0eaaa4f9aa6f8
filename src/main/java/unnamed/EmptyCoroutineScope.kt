/*
 * A scope singleton whose context is always the empty coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyCoroutineScope : HasCoroutineContext {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
